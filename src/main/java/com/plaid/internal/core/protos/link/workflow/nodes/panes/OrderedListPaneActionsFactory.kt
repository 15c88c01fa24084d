/*
 * Returns a new OrderedListPane.Actions with constructor defaults on every call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object OrderedListPaneActionsFactory : () -> OrderedListPane.Actions {
    public override operator fun invoke(): OrderedListPane.Actions = OrderedListPane.Actions()
}
