/*
 * Returns a new SearchAndSelectPane.Actions.SubmitAction from its no-argument constructor on each
 * call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.SubmitAction

object SearchAndSelectPaneSubmitActionFactory : () -> SubmitAction {
    override fun invoke() = SubmitAction()
}
