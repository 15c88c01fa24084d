/*
 * Builds the pbandk descriptor for ButtonWithCardsPane.Actions.ExitAction. The field list is
 * empty, so the message has no properties to encode. Each invoke call returns a new descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithCardsPaneExitActionDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane.Actions.ExitAction> {
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane.Actions.ExitAction> = MessageDescriptor(
        messageClass = ButtonWithCardsPane.Actions.ExitAction::class,
        messageCompanion = ButtonWithCardsPane.Actions.ExitAction.Companion,
        fields = listOf(
        ),
    )
    companion object {
        val instance = ButtonWithCardsPaneExitActionDescriptorFactory()
    }
}
