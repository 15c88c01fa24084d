/*
 * Returns a new OrderedListPane.Rendering built with constructor defaults.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object OrderedListPaneRenderingFactory : () -> OrderedListPane.Rendering {
    public override operator fun invoke(): OrderedListPane.Rendering = OrderedListPane.Rendering()
}
