/*
 * Holds two optional RenderedAsset messages, one for a dark appearance and one for a light one, as
 * a pbandk protobuf message. decodeWith reads wire fields 1 and 2 into local variables and then
 * builds one immutable instance. The lazy descriptor maps those same numbers to proto names, JSON
 * names and properties for the encoding side. Fields with any other number are kept in
 * unknownFields instead of being dropped.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class RenderedAssetAppearance(
    val darkAppearance: RenderedAsset? = null,
    val lightAppearance: RenderedAsset? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): RenderedAssetAppearance = MessageMerger.protoMergeImpl(this, other)
    override val descriptor: MessageDescriptor<RenderedAssetAppearance> get() = Companion.descriptor
    /**
     * Computed on first access and then cached for this instance, so later reads do no
     * recomputation.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<RenderedAssetAppearance> {
        /**
         * Shared empty instance with both assets null and no unknown fields, created once on first
         * use.
         */
        val defaultInstance: RenderedAssetAppearance by lazy { RenderedAssetAppearance() }

        override fun decodeWith(u: MessageDecoder): RenderedAssetAppearance {
            // These stay null when field 1 or 2 is missing from the input, which matches the
            // constructor defaults.
            var darkAppearance: RenderedAsset? = null
            var lightAppearance: RenderedAsset? = null

            // Stores each decoded field value by its field number
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Plain assignment, so when the same field number appears twice the later
                    // value replaces the earlier one.
                    1 -> darkAppearance = fieldValue as RenderedAsset
                    2 -> lightAppearance = fieldValue as RenderedAsset
                }
            }
            return RenderedAssetAppearance(darkAppearance, lightAppearance, unknownFields)
        }

        /**
         * Each FieldDescriptor gets a reference to this property, not its value, so the fields can
         * point back to a descriptor that is still being built without recursing into the lazy
         * initializer.
         */
        override val descriptor: MessageDescriptor<RenderedAssetAppearance> by lazy {
            MessageDescriptor(
                messageClass = RenderedAssetAppearance::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "dark_appearance",
                        number = 1,
                        type = FieldDescriptor.Type.Message(RenderedAsset),
                        jsonName = "darkAppearance",
                        value = RenderedAssetAppearance::darkAppearance
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "light_appearance",
                        number = 2,
                        type = FieldDescriptor.Type.Message(RenderedAsset),
                        jsonName = "lightAppearance",
                        value = RenderedAssetAppearance::lightAppearance
                    )
                )
            )
        }
    }
}
