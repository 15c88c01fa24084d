/*
 * Builds the pbandk descriptor for ButtonWithCardsPane.Actions, which has three oneof action
 * fields: button_tap (1), secondary_button_tap (2) and exit (3). Unlike the Actions descriptors of
 * the other two panes, it has no button_disclaimer_tap. The companion holds one shared factory
 * instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class ButtonWithCardsPaneActionsDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane.Actions> {
    /**
     * Each entry points messageDescriptor at the companion's descriptor property and value at the
     * Actions property of the same name. Both are Kotlin property references, not separate getter
     * and setter objects. Every entry is marked oneofMember, so at most one of the three is set. A
     * new descriptor is built on each call.
     */
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane.Actions> = MessageDescriptor(
        messageClass = ButtonWithCardsPane.Actions::class,
        messageCompanion = ButtonWithCardsPane.Actions.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Actions.Companion::descriptor,
                name = "button_tap",
                number = 1,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = ButtonWithCardsPane.Actions.ButtonTapAction.Companion
                ),
                oneofMember = true,
                jsonName = "buttonTap",
                value = ButtonWithCardsPane.Actions::buttonTap
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Actions.Companion::descriptor,
                name = "secondary_button_tap",
                number = 2,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = ButtonWithCardsPane.Actions.SecondaryButtonTapAction.Companion
                ),
                oneofMember = true,
                jsonName = "secondaryButtonTap",
                value = ButtonWithCardsPane.Actions::secondaryButtonTap
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Actions.Companion::descriptor,
                name = "exit",
                number = 3,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = ButtonWithCardsPane.Actions.ExitAction.Companion
                ),
                oneofMember = true,
                jsonName = "exit",
                value = ButtonWithCardsPane.Actions::exit
            ),
        ),
    )
    companion object {
        // Shared instance of this factory; the constructor stays callable, so this is not the only
        // instance that can exist.
        val instance = ButtonWithCardsPaneActionsDescriptorFactory()
    }
}
