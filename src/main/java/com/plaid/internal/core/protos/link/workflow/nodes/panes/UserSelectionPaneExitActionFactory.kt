/*
 * Returns a new UserSelectionPane.Actions.ExitAction from its no-argument constructor on each
 * call, and INSTANCE is one shared static copy of this factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneExitActionFactory : Lambda<UserSelectionPane.Actions.ExitAction>(0), () -> UserSelectionPane.Actions.ExitAction {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneExitActionFactory()
    }

    override fun invoke(): UserSelectionPane.Actions.ExitAction {
        return UserSelectionPane.Actions.ExitAction()
    }
}
