/*
 * Describes UserSelectionPane.Actions.ExitAction with an empty field list, so encoding it writes
 * no known fields and decoding assigns none. A shared INSTANCE is exposed as a static field.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.emptyList
import kotlin.jvm.internal.Lambda
import pbandk.MessageDescriptor

class UserSelectionPaneExitActionDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Actions.ExitAction>>(0), () -> MessageDescriptor<UserSelectionPane.Actions.ExitAction> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneExitActionDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Actions.ExitAction> {
        return MessageDescriptor(UserSelectionPane.Actions.ExitAction::class, UserSelectionPane.Actions.ExitAction.Companion, emptyList())
    }
}
