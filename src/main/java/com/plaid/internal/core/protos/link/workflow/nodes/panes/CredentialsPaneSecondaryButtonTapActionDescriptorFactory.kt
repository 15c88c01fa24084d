/*
 * Supplies pbandk's descriptor for the credentials pane's SecondaryButtonTapAction, a message with
 * no declared fields. It is laid out like the ExitAction factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.emptyList
import kotlin.jvm.functions.Function0
import pbandk.MessageDescriptor

class CredentialsPaneSecondaryButtonTapActionDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Actions.SecondaryButtonTapAction>> {

    override fun invoke(): MessageDescriptor<CredentialsPane.Actions.SecondaryButtonTapAction> {
        // emptyList() leaves the descriptor with zero field entries, so the message has no fields
        // of its own.
        return MessageDescriptor(
            messageClass = CredentialsPane.Actions.SecondaryButtonTapAction::class,
            messageCompanion = CredentialsPane.Actions.SecondaryButtonTapAction.Companion,
            fields = emptyList()
        )
    }

    companion object {
        /**
         * One shared factory, visible to Java as a static field.
         */
        @JvmField
        val instance = CredentialsPaneSecondaryButtonTapActionDescriptorFactory()
    }
}
