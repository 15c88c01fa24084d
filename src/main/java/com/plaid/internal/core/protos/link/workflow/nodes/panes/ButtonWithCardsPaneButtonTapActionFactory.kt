/*
 * Creates a new ButtonWithCardsPane.Actions.ButtonTapAction with constructor defaults on each
 * call; the companion holds one shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithCardsPaneButtonTapActionFactory : () -> ButtonWithCardsPane.Actions.ButtonTapAction {
    override fun invoke(): ButtonWithCardsPane.Actions.ButtonTapAction =
        ButtonWithCardsPane.Actions.ButtonTapAction()
    companion object {
        val instance = ButtonWithCardsPaneButtonTapActionFactory()
    }
}
