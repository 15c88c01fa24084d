/*
 * Returns a new GridSelectionPane.Actions built with its constructor defaults on every call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object GridSelectionPaneActionsFactory : () -> GridSelectionPane.Actions {
    override fun invoke(): GridSelectionPane.Actions = GridSelectionPane.Actions()
}
