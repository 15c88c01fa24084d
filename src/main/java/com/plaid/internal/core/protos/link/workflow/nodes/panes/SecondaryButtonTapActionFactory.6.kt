package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class SecondaryButtonTapActionFactory : Lambda<UserSelectionPane.Actions.SecondaryButtonTapAction>(0), () -> UserSelectionPane.Actions.SecondaryButtonTapAction {
    companion object {
        @JvmField
        val INSTANCE = SecondaryButtonTapActionFactory()
    }

    override fun invoke(): UserSelectionPane.Actions.SecondaryButtonTapAction {
        return UserSelectionPane.Actions.SecondaryButtonTapAction()
    }
}
