package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class SubmitActionFactory : Lambda<UserSelectionPane.Actions.SubmitAction>(0), () -> UserSelectionPane.Actions.SubmitAction {
    companion object {
        @JvmField
        val INSTANCE = SubmitActionFactory()
    }

    override fun invoke(): UserSelectionPane.Actions.SubmitAction {
        return UserSelectionPane.Actions.SubmitAction()
    }
}
