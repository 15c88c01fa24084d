/*
 * Used as a function, it returns a new default ordered-list pane on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object OrderedListPaneFactory : () -> OrderedListPane {
    public override operator fun invoke(): OrderedListPane = OrderedListPane()
}
