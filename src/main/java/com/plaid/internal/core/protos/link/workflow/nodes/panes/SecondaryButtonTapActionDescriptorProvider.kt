/*
 * Describes the SecondaryButtonTapAction message to pbandk as a message with no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object SecondaryButtonTapActionDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane.Actions.SecondaryButtonTapAction> {
    /**
     * The field list is empty, so the message carries no data; setting it on Actions marks a
     * secondary button tap as the chosen oneof case.
     */
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane.Actions.SecondaryButtonTapAction> =
        MessageDescriptor(
            ButtonWithWebviewPane.Actions.SecondaryButtonTapAction::class,
            ButtonWithWebviewPane.Actions.SecondaryButtonTapAction.Companion,
            listOf()
        )
}
