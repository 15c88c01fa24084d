/*
 * Models one protobuf text-input message with pbandk: an immutable record of an id, an input type,
 * localized label, placeholder and prefilled text, a secure flag and validation settings.
 * decodeWith reads field values by number from a MessageDecoder into locals and then builds the
 * instance, keeping what the reader returns as unknownFields. The descriptor ties each property to
 * its field number, wire type and JSON name for pbandk's generic handling. plus hands merging to
 * protoMergeImpl.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.protoMergeImpl

public data class TextInput(
    val id: String = "",
    val type: TextInputType = TextInputType.fromValue(0),
    val label: LocalizedString? = null,
    val placeholder: LocalizedString? = null,
    val secure: kotlin.Boolean = false,
    val validation: TextInputValidation? = null,
    val prefilledText: LocalizedString? = null,
    override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl with the other message, which may be null.
     */
    override operator fun plus(other: pbandk.Message?): TextInput = protoMergeImpl(other)

    /**
     * Computed once on first access; caching holds because every property is a val.
     */
    override val protoSize: kotlin.Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<TextInput> {
        /**
         * Built lazily with every field at its constructor default.
         */
        public val defaultInstance: TextInput by lazy { TextInput() }

        /**
         * Locals start at the same defaults as the constructor, so any field absent from the input
         * keeps its default value.
         */
        public override fun decodeWith(u: pbandk.MessageDecoder): TextInput {
            var id = ""
            var type: TextInputType = TextInputType.fromValue(0)
            var label: LocalizedString? = null
            var placeholder: LocalizedString? = null
            var secure = false
            var validation: TextInputValidation? = null
            var prefilledText: LocalizedString? = null

            // The callback runs once for each field value read. A field number outside 1 to 7
            // matches no branch. If a number occurs twice, the later value replaces the earlier
            // one in its local.
            val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
                when (_fieldNumber) {
                    // Each cast relies on the decoder producing the type that the descriptor gives
                    // for that number.
                    1 -> id = _fieldValue as String
                    2 -> type = _fieldValue as TextInputType
                    3 -> label = _fieldValue as LocalizedString
                    4 -> placeholder = _fieldValue as LocalizedString
                    5 -> secure = _fieldValue as kotlin.Boolean
                    6 -> validation = _fieldValue as TextInputValidation
                    7 -> prefilledText = _fieldValue as LocalizedString
                }
            }
            // Arguments follow the constructor's parameter order.
            return TextInput(id, type, label, placeholder, secure, validation, prefilledText, unknownFields)
        }

        /**
         * The JSON name can differ from the proto name. For example, field 7 is named
         * prefilled_text but its JSON key is prefilledText.
         */
        override val descriptor: pbandk.MessageDescriptor<TextInput> by lazy {
            pbandk.MessageDescriptor(messageClass = TextInput::class, messageCompanion = this, fields = listOf(
            pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "id", number = 1, type =
            pbandk.FieldDescriptor.Type.Primitive.String(), jsonName = "id", value = TextInput::id),
                pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name = "type", number = 2, type =
                pbandk.FieldDescriptor.Type.Enum(enumCompanion = TextInputType.Companion), jsonName =
                "type", value = TextInput::type), pbandk.FieldDescriptor(messageDescriptor = this::descriptor,
                name = "label", number = 3, type =
                pbandk.FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                jsonName = "label", value = TextInput::label), pbandk.FieldDescriptor(messageDescriptor =
                this::descriptor, name = "placeholder", number = 4, type = pbandk.FieldDescriptor.Type.Message(
                messageCompanion = LocalizedString.Companion), jsonName = "placeholder", value =
                TextInput::placeholder), pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name =
                "secure", number = 5, type =
                pbandk.FieldDescriptor.Type.Primitive.Bool(), jsonName = "secure", value =
                TextInput::secure), pbandk.FieldDescriptor(messageDescriptor = this::descriptor, name =
                "validation", number = 6, type =
                pbandk.FieldDescriptor.Type.Message(messageCompanion = TextInputValidation.Companion),
                jsonName = "validation", value = TextInput::validation), pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor, name = "prefilled_text", number = 7, type =
                pbandk.FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                jsonName = "prefilledText", value = TextInput::prefilledText)))
        }
    }
}
