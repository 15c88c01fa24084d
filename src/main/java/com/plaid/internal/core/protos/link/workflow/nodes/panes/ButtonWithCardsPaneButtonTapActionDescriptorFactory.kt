/*
 * Builds the pbandk descriptor for ButtonWithCardsPane.Actions.ButtonTapAction, which declares no
 * fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithCardsPaneButtonTapActionDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane.Actions.ButtonTapAction> {
    /**
     * With an empty field list, an instance holds no data and matters only as the set button_tap
     * member (number 1) of the Actions oneof.
     */
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane.Actions.ButtonTapAction> = MessageDescriptor(
        messageClass = ButtonWithCardsPane.Actions.ButtonTapAction::class,
        messageCompanion = ButtonWithCardsPane.Actions.ButtonTapAction.Companion,
        fields = listOf(
        ),
    )
    companion object {
        val instance = ButtonWithCardsPaneButtonTapActionDescriptorFactory()
    }
}
