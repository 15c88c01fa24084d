/*
 * Each call returns a new grid selection pane built with constructor defaults.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object GridSelectionPaneFactory : () -> GridSelectionPane {
    override fun invoke(): GridSelectionPane = GridSelectionPane()
}
