/*
 * Describes the ButtonDisclaimerTapAction message to pbandk as a message with no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object ButtonDisclaimerTapActionDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction> {
    /**
     * With an empty field list there is nothing to encode, so setting this message on Actions only
     * marks which oneof case was chosen.
     */
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction> =
        MessageDescriptor(
            ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction::class,
            ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction.Companion,
            listOf()
        )
}
