/*
 * Describes the ButtonTapAction message to pbandk as a message with no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object ButtonTapActionDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane.Actions.ButtonTapAction> {
    /**
     * The empty list leaves nothing to encode; the message's presence in Actions is what records a
     * button tap.
     */
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane.Actions.ButtonTapAction> =
        MessageDescriptor(
            ButtonWithWebviewPane.Actions.ButtonTapAction::class,
            ButtonWithWebviewPane.Actions.ButtonTapAction.Companion,
            listOf()
        )
}
