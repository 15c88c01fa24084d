/*
 * Models a pane action message with a string id and at most one of three payloads: a URL string, a
 * phone number string, or a Modal. The companion's decodeWith turns wire fields into a
 * LocalAction. Its descriptor maps field numbers 1–4 to the properties that the encoder and JSON
 * code read. The three nullable getters unwrap the single action value by its variant, so at most
 * one of them is non-null.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LocalAction(
    val id: String = "",
    val action: Action<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): LocalAction = MessageMerger.protoMergeImpl(this, other)
    /**
     * Cached on first read, which holds because every constructor property is a val and the
     * encoded size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<LocalAction> get() = Companion.descriptor

    /**
     * Each subclass wraps one oneof payload; holding a single Action value is what keeps the three
     * choices exclusive.
     */
    sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
        class NavigateToUrl(navigateToUrl: String = "") : Action<String>(navigateToUrl)
        class CallPhoneNumber(callPhoneNumber: String = "") : Action<String>(callPhoneNumber)
        class ShowModal(showModal: Modal) : Action<Modal>(showModal)
    }

    /**
     * Returns the URL only when action is NavigateToUrl, else null; callPhoneNumber and showModal
     * follow the same rule for their variants.
     */
    val navigateToUrl: String? get() = (action as? Action.NavigateToUrl)?.value
    val callPhoneNumber: String? get() = (action as? Action.CallPhoneNumber)?.value
    val showModal: Modal? get() = (action as? Action.ShowModal)?.value

    companion object : Message.Companion<LocalAction> {
        val defaultInstance: LocalAction by lazy { LocalAction() }
        override fun decodeWith(u: MessageDecoder): LocalAction {
            // An absent id decodes as the empty string, matching the constructor default.
            var id = ""
            var action: Action<*>? = null

            // Fields arrive in wire order and each oneof case overwrites action, so the last one
            // read wins: fields 2 then 4 leave a ShowModal, and navigateToUrl returns null.
            // Numbers other than 1–4 fall through the when and come back in the unknownFields map.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> id = fieldValue as String
                    2 -> action = Action.NavigateToUrl(fieldValue as String)
                    3 -> action = Action.CallPhoneNumber(fieldValue as String)
                    4 -> action = Action.ShowModal(fieldValue as Modal)
                }
            }

            return LocalAction(id, action, unknownFields)
        }

        /**
         * The oneof entries use hasPresence so that a chosen empty string stays distinct from no
         * choice, while id, lacking it, treats empty as unset.
         */
        override val descriptor: MessageDescriptor<LocalAction> by lazy {
            MessageDescriptor(
                messageClass = LocalAction::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = LocalAction::id,
                        jsonName = "id"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "navigate_to_url",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        value = LocalAction::navigateToUrl,
                        oneofMember = true,
                        jsonName = "navigateToUrl"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "call_phone_number",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        value = LocalAction::callPhoneNumber,
                        oneofMember = true,
                        jsonName = "callPhoneNumber"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "show_modal",
                        number = 4,
                        type = FieldDescriptor.Type.Message(Modal),
                        value = LocalAction::showModal,
                        oneofMember = true,
                        jsonName = "showModal"
                    )
                )
            )
        }
    }
}
