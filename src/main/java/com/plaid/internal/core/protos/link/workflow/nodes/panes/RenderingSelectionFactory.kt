package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object RenderingSelectionFactory : () -> GridSelectionPane.Rendering.Selection {
    override fun invoke(): GridSelectionPane.Rendering.Selection = GridSelectionPane.Rendering.Selection()
}
