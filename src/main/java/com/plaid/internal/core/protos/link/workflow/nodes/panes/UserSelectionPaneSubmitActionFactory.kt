/*
 * Returns a new UserSelectionPane.Actions.SubmitAction from its no-argument constructor on each
 * call, and INSTANCE is a shared static copy of this factory for Java.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneSubmitActionFactory : Lambda<UserSelectionPane.Actions.SubmitAction>(0), () -> UserSelectionPane.Actions.SubmitAction {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneSubmitActionFactory()
    }

    override fun invoke(): UserSelectionPane.Actions.SubmitAction {
        return UserSelectionPane.Actions.SubmitAction()
    }
}
