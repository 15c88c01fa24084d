/*
 * Supplies a new default ButtonWithCardsPane.Actions.SecondaryButtonTapAction on each invoke call.
 * The companion instance shares the factory, never the messages it makes.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithCardsPaneSecondaryButtonTapActionFactory : () -> ButtonWithCardsPane.Actions.SecondaryButtonTapAction {
    override fun invoke(): ButtonWithCardsPane.Actions.SecondaryButtonTapAction =
        ButtonWithCardsPane.Actions.SecondaryButtonTapAction()
    companion object {
        val instance = ButtonWithCardsPaneSecondaryButtonTapActionFactory()
    }
}
