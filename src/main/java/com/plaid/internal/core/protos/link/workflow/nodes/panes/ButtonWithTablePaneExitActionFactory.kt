/*
 * Supplies new, empty ExitAction messages through one shared stateless callable, and a separate
 * object is created on every invoke.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneExitActionFactory : Function0<ButtonWithTablePane.Actions.ExitAction> {
    companion object {
        val instance: ButtonWithTablePaneExitActionFactory = ButtonWithTablePaneExitActionFactory()
    }
    override operator fun invoke(): ButtonWithTablePane.Actions.ExitAction = ButtonWithTablePane.Actions.ExitAction()
}
