/*
 * Builds empty ButtonWithTablePane.Actions values through one shared, stateless callable, and each
 * invoke returns a new object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneActionsFactory : Function0<ButtonWithTablePane.Actions> {
    companion object {
        val instance: ButtonWithTablePaneActionsFactory = ButtonWithTablePaneActionsFactory()
    }
    override operator fun invoke(): ButtonWithTablePane.Actions = ButtonWithTablePane.Actions()
}
