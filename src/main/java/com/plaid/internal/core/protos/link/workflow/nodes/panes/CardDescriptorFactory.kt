/*
 * Describes the Card message of a ButtonWithCardsPane rendering to pbandk, so that its label,
 * title and detail can be encoded and decoded. Each call to the factory builds a new descriptor,
 * and the companion's instance is the one shared factory object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class CardDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane.Rendering.Card> {
    /**
     * Each field pairs a proto name and number with a LocalizedString message type, a JSON name
     * and the Card property that reads it. Numbers 1 to 3 identify the fields on the wire, so
     * renumbering them breaks data that is already encoded. messageDescriptor is a function
     * reference, so Card's descriptor is read only when it is called, not while this list is
     * built.
     */
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane.Rendering.Card> = MessageDescriptor(
        messageClass = ButtonWithCardsPane.Rendering.Card::class,
        messageCompanion = ButtonWithCardsPane.Rendering.Card.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Card.Companion::descriptor,
                name = "label",
                number = 1,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = LocalizedString.Companion
                ),
                jsonName = "label",
                value = ButtonWithCardsPane.Rendering.Card::label
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Card.Companion::descriptor,
                name = "title",
                number = 2,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = LocalizedString.Companion
                ),
                jsonName = "title",
                value = ButtonWithCardsPane.Rendering.Card::title
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Card.Companion::descriptor,
                name = "detail",
                number = 3,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = LocalizedString.Companion
                ),
                jsonName = "detail",
                value = ButtonWithCardsPane.Rendering.Card::detail
            ),
        ),
    )
    /**
     * invoke holds no state and returns a new descriptor on every call, so one factory object is
     * enough.
     */
    companion object {
        val instance = CardDescriptorFactory()
    }
}
