/*
 * Creates a new default GridSelectionPane.Rendering on each call to invoke.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object GridSelectionPaneRenderingFactory : () -> GridSelectionPane.Rendering {
    override fun invoke(): GridSelectionPane.Rendering = GridSelectionPane.Rendering()
}
