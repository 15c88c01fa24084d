/*
 * Describes the ExitAction message to pbandk as a message with no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object ExitActionDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane.Actions.ExitAction> {
    /**
     * The empty list gives nothing to encode, so an exit is recorded only by this case being set
     * on Actions.
     */
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane.Actions.ExitAction> =
        MessageDescriptor(
            ButtonWithWebviewPane.Actions.ExitAction::class,
            ButtonWithWebviewPane.Actions.ExitAction.Companion,
            listOf()
        )
}
