/*
 * Produces a new OrderedListPane.Actions.ExitAction with constructor defaults whenever it is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object OrderedListPaneExitActionFactory : () -> OrderedListPane.Actions.ExitAction {
    public override operator fun invoke(): OrderedListPane.Actions.ExitAction = OrderedListPane.Actions.ExitAction()
}
