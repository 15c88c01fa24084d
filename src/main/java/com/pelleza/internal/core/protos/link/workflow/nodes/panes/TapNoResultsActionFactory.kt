package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.TapNoResultsAction

object TapNoResultsActionFactory : () -> TapNoResultsAction {
    override fun invoke() = TapNoResultsAction()
}
