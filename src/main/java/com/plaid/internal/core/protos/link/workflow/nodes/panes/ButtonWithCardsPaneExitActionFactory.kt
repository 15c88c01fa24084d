/*
 * Supplies a new default ButtonWithCardsPane.Actions.ExitAction on each invoke call. The instance
 * shares the factory, not the messages it makes.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithCardsPaneExitActionFactory : () -> ButtonWithCardsPane.Actions.ExitAction {
    override fun invoke(): ButtonWithCardsPane.Actions.ExitAction =
        ButtonWithCardsPane.Actions.ExitAction()
    companion object {
        val instance = ButtonWithCardsPaneExitActionFactory()
    }
}
