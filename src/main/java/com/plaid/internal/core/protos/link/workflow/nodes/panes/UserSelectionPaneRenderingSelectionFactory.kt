/*
 * Returns a new UserSelectionPane.Rendering.Selection from its no-argument constructor on each
 * call, and INSTANCE is a shared static copy of this factory for Java.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneRenderingSelectionFactory : Lambda<UserSelectionPane.Rendering.Selection>(0), () -> UserSelectionPane.Rendering.Selection {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneRenderingSelectionFactory()
    }

    override fun invoke(): UserSelectionPane.Rendering.Selection {
        return UserSelectionPane.Rendering.Selection()
    }
}
