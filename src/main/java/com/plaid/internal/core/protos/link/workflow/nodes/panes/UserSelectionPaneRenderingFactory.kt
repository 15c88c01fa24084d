/*
 * Returns a new UserSelectionPane.Rendering from its no-argument constructor on each call, and
 * INSTANCE is a shared static copy of this factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneRenderingFactory : Lambda<UserSelectionPane.Rendering>(0), () -> UserSelectionPane.Rendering {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneRenderingFactory()
    }

    override fun invoke(): UserSelectionPane.Rendering {
        return UserSelectionPane.Rendering()
    }
}
