/*
 * Supplies a zero-argument factory, shared through INSTANCE, that returns a new default
 * UserSelectionPane on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneFactory : Lambda<UserSelectionPane>(0), () -> UserSelectionPane {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneFactory()
    }

    override fun invoke(): UserSelectionPane {
        return UserSelectionPane()
    }
}
