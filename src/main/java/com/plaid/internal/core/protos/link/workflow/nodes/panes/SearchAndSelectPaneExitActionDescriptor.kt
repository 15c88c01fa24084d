/*
 * Describes SearchAndSelectPane.Actions.ExitAction as a message with no fields, so its known
 * content encodes to zero bytes and decoding has nothing to assign.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.ExitAction
import pbandk.MessageDescriptor

object SearchAndSelectPaneExitActionDescriptor : () -> MessageDescriptor<ExitAction> {
    override fun invoke() = MessageDescriptor(
        messageClass = ExitAction::class,
        messageCompanion = ExitAction.Companion,
        fields = listOf()
    )
}
