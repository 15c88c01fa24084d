package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object RenderingFactory : () -> GridSelectionPane.Rendering {
    override fun invoke(): GridSelectionPane.Rendering = GridSelectionPane.Rendering()
}
