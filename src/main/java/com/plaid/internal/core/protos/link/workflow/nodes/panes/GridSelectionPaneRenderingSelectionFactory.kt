/*
 * Gives a fresh GridSelectionPane.Rendering.Selection with constructor defaults every time it is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object GridSelectionPaneRenderingSelectionFactory : () -> GridSelectionPane.Rendering.Selection {
    override fun invoke(): GridSelectionPane.Rendering.Selection = GridSelectionPane.Rendering.Selection()
}
