/*
 * Returns a new UserSelectionPane.Rendering.Events from its no-argument constructor on each call,
 * and INSTANCE is a shared static copy of this factory for Java.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneRenderingEventsFactory : Lambda<UserSelectionPane.Rendering.Events>(0), () -> UserSelectionPane.Rendering.Events {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneRenderingEventsFactory()
    }

    override fun invoke(): UserSelectionPane.Rendering.Events {
        return UserSelectionPane.Rendering.Events()
    }
}
