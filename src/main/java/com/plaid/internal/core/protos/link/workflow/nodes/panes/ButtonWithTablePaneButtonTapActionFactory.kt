/*
 * Hands out fresh, empty ButtonTapAction messages through one shared stateless callable, and each
 * invoke returns a new object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneButtonTapActionFactory : Function0<ButtonWithTablePane.Actions.ButtonTapAction> {
    companion object {
        val instance: ButtonWithTablePaneButtonTapActionFactory = ButtonWithTablePaneButtonTapActionFactory()
    }
    override operator fun invoke(): ButtonWithTablePane.Actions.ButtonTapAction = ButtonWithTablePane.Actions.ButtonTapAction()
}
