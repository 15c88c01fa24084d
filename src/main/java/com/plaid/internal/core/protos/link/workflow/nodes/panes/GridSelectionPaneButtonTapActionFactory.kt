/*
 * Creates a fresh GridSelectionPane.Actions.ButtonTapAction with constructor defaults each time it
 * is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object GridSelectionPaneButtonTapActionFactory : () -> GridSelectionPane.Actions.ButtonTapAction {
    override fun invoke(): GridSelectionPane.Actions.ButtonTapAction = GridSelectionPane.Actions.ButtonTapAction()
}
