/*
 * Creates a new TapNoResultsAction on each call; its descriptor declares no fields to fill.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.TapNoResultsAction

object TapNoResultsActionFactory : () -> TapNoResultsAction {
    override fun invoke() = TapNoResultsAction()
}
