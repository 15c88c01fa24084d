/*
 * Returns a new GridSelectionPane.Rendering.Events built from constructor defaults whenever it is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object GridSelectionPaneRenderingEventsFactory : () -> GridSelectionPane.Rendering.Events {
    override fun invoke(): GridSelectionPane.Rendering.Events = GridSelectionPane.Rendering.Events()
}
