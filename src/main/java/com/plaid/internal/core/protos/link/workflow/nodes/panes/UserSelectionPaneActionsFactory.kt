/*
 * Supplies a new UserSelectionPane.Actions from its no-argument constructor on each call, and a
 * shared INSTANCE is exposed as a static field for Java.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneActionsFactory : Lambda<UserSelectionPane.Actions>(0), () -> UserSelectionPane.Actions {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneActionsFactory()
    }

    override fun invoke(): UserSelectionPane.Actions {
        return UserSelectionPane.Actions()
    }
}
