/*
 * Returns a new SearchAndSelectPane.Actions.ExitAction from its no-argument constructor on each
 * call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.ExitAction

object SearchAndSelectPaneExitActionFactory : () -> ExitAction {
    override fun invoke() = ExitAction()
}
