/*
 * Hands out fresh, empty SecondaryButtonTapAction messages through one shared stateless callable,
 * and each call to invoke creates a separate object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneSecondaryButtonTapActionFactory : Function0<ButtonWithTablePane.Actions.SecondaryButtonTapAction> {
    companion object {
        val instance: ButtonWithTablePaneSecondaryButtonTapActionFactory = ButtonWithTablePaneSecondaryButtonTapActionFactory()
    }
    override operator fun invoke(): ButtonWithTablePane.Actions.SecondaryButtonTapAction = ButtonWithTablePane.Actions.SecondaryButtonTapAction()
}
