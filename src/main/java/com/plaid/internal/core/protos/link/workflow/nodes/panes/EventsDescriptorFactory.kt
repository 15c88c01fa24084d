/*
 * Describes the Events message of a ButtonWithCardsPane rendering to pbandk. It holds the SDKEvent
 * messages for the pane's appear, button tap and secondary button tap fields. Each call to the
 * factory builds a new descriptor, and the companion keeps one shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class EventsDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane.Rendering.Events> {
    /**
     * on_appear is repeated, so its value is a list of SDKEvent that can hold zero or many events,
     * while the two tap fields each carry a single SDKEvent message. jsonName is the
     * lowerCamelCase form of the proto name, so on_secondary_button_tap becomes
     * onSecondaryButtonTap in JSON. Field numbers 1 to 3 identify the fields on the wire and must
     * stay stable.
     */
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane.Rendering.Events> = MessageDescriptor(
        messageClass = ButtonWithCardsPane.Rendering.Events::class,
        messageCompanion = ButtonWithCardsPane.Rendering.Events.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Events.Companion::descriptor,
                name = "on_appear",
                number = 1,
                type = FieldDescriptor.Type.Repeated<SDKEvent>(
                    valueType = FieldDescriptor.Type.Message(
                        messageCompanion = SDKEvent.Companion
                    ),
                ),
                jsonName = "onAppear",
                value = ButtonWithCardsPane.Rendering.Events::onAppear
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Events.Companion::descriptor,
                name = "on_button_tap",
                number = 2,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = SDKEvent.Companion
                ),
                jsonName = "onButtonTap",
                value = ButtonWithCardsPane.Rendering.Events::onButtonTap
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Events.Companion::descriptor,
                name = "on_secondary_button_tap",
                number = 3,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = SDKEvent.Companion
                ),
                jsonName = "onSecondaryButtonTap",
                value = ButtonWithCardsPane.Rendering.Events::onSecondaryButtonTap
            ),
        ),
    )
    /**
     * The factory keeps no state, so this one instance can be reused for every descriptor request.
     */
    companion object {
        val instance = EventsDescriptorFactory()
    }
}
