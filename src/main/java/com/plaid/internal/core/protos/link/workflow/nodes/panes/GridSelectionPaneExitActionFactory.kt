/*
 * Produces a new, default-constructed GridSelectionPane.Actions.ExitAction on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object GridSelectionPaneExitActionFactory : () -> GridSelectionPane.Actions.ExitAction {
    override fun invoke(): GridSelectionPane.Actions.ExitAction = GridSelectionPane.Actions.ExitAction()
}
