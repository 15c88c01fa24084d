package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class ActionsFactory : Lambda<UserSelectionPane.Actions>(0), () -> UserSelectionPane.Actions {
    companion object {
        @JvmField
        val INSTANCE = ActionsFactory()
    }

    override fun invoke(): UserSelectionPane.Actions {
        return UserSelectionPane.Actions()
    }
}
