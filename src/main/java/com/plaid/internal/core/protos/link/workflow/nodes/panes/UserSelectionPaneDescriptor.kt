/*
 * Supplies the pbandk message descriptor for UserSelectionPane through the shared INSTANCE,
 * building a new one on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.emptyList
import kotlin.jvm.internal.Lambda
import pbandk.MessageDescriptor

class UserSelectionPaneDescriptor : Lambda<MessageDescriptor<UserSelectionPane>>(0), () -> MessageDescriptor<UserSelectionPane> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane> {
        // The field list is empty, so only the class and companion are recorded.
        return MessageDescriptor(UserSelectionPane::class, UserSelectionPane.Companion, emptyList())
    }
}
