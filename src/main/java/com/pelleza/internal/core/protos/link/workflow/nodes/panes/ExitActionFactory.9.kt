package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.ExitAction

object ExitActionFactory : () -> ExitAction {
    override fun invoke() = ExitAction()
}
