/*
 * Builds the pbandk descriptor for ButtonWithCardsPane.Actions.SecondaryButtonTapAction with an
 * empty field list, so the message carries no properties of its own. Each invoke call allocates a
 * new descriptor, and instance is one shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithCardsPaneSecondaryButtonTapActionDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane.Actions.SecondaryButtonTapAction> {
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane.Actions.SecondaryButtonTapAction> = MessageDescriptor(
        messageClass = ButtonWithCardsPane.Actions.SecondaryButtonTapAction::class,
        messageCompanion = ButtonWithCardsPane.Actions.SecondaryButtonTapAction.Companion,
        fields = listOf(
        ),
    )
    companion object {
        val instance = ButtonWithCardsPaneSecondaryButtonTapActionDescriptorFactory()
    }
}
