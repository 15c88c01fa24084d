/*
 * Returns a fresh OrderedListPane.Rendering.Events built from constructor defaults on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object OrderedListPaneEventsFactory : () -> OrderedListPane.Rendering.Events {
    public override operator fun invoke(): OrderedListPane.Rendering.Events = OrderedListPane.Rendering.Events()
}
