/*
 * Returns a new UserSelectionPane.Actions.SecondaryButtonTapAction from its no-argument
 * constructor on each call, and INSTANCE is a shared static copy of this factory that Java code
 * reads as a field.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class UserSelectionPaneSecondaryButtonTapActionFactory : Lambda<UserSelectionPane.Actions.SecondaryButtonTapAction>(0), () -> UserSelectionPane.Actions.SecondaryButtonTapAction {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneSecondaryButtonTapActionFactory()
    }

    override fun invoke(): UserSelectionPane.Actions.SecondaryButtonTapAction {
        return UserSelectionPane.Actions.SecondaryButtonTapAction()
    }
}
