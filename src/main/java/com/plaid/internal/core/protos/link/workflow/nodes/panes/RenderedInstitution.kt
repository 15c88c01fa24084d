/*
 * Carries an institution's display data as a pbandk protobuf message: a localized name, a brand
 * URL string, a logo with dark and light variants, and a primary color string. decodeWith collects
 * fields 1 to 4 into local variables and builds one immutable instance. The lazy descriptor lists
 * the same four numbers with their proto and JSON names for the encoding side. The nested logo is
 * decoded through RenderedAssetAppearance's own companion, which its field type names. Fields with
 * unrecognized numbers end up in unknownFields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class RenderedInstitution(
    val name: LocalizedString? = null,
    val brandUrl: String = "",
    val logo: RenderedAssetAppearance? = null,
    val primaryColor: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): RenderedInstitution = MessageMerger.protoMergeImpl(this, other)
    override val descriptor: MessageDescriptor<RenderedInstitution> get() = Companion.descriptor
    /**
     * Computed on first access and cached per instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<RenderedInstitution> {
        /**
         * Shared empty instance with null messages, empty strings and no unknown fields, created
         * once on first use.
         */
        val defaultInstance: RenderedInstitution by lazy { RenderedInstitution() }

        override fun decodeWith(u: MessageDecoder): RenderedInstitution {
            var name: LocalizedString? = null
            // Strings start at the empty default, so a missing field 2 or 4 gives the same value
            // as the constructor default.
            var brandUrl = ""
            var logo: RenderedAssetAppearance? = null
            var primaryColor = ""

            // Stores each decoded field value by its field number
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> name = fieldValue as LocalizedString
                    2 -> brandUrl = fieldValue as String
                    // The cast holds because the descriptor gives field 3 the
                    // RenderedAssetAppearance message type, so the decoder returns that class; a
                    // type mismatch would throw ClassCastException.
                    3 -> logo = fieldValue as RenderedAssetAppearance
                    // Plain assignment, so if field 4 appears more than once, the last value read
                    // is the one kept.
                    4 -> primaryColor = fieldValue as String
                }
            }
            // Arguments are positional. brandUrl and primaryColor are both Strings, so swapping
            // them would still compile but would store each value in the wrong field.
            return RenderedInstitution(name, brandUrl, logo, primaryColor, unknownFields)
        }

        /**
         * Each FieldDescriptor receives a reference to this property, not its value, so the fields
         * can point back to a descriptor that is still being built without re-entering the lazy
         * initializer.
         */
        override val descriptor: MessageDescriptor<RenderedInstitution> by lazy {
            MessageDescriptor(
                messageClass = RenderedInstitution::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Message(LocalizedString),
                        jsonName = "name",
                        value = RenderedInstitution::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "brand_url",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "brandUrl",
                        value = RenderedInstitution::brandUrl
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "logo",
                        number = 3,
                        type = FieldDescriptor.Type.Message(RenderedAssetAppearance),
                        jsonName = "logo",
                        value = RenderedInstitution::logo
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "primary_color",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "primaryColor",
                        value = RenderedInstitution::primaryColor
                    )
                )
            )
        }
    }
}
