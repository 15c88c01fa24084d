/*
 * Supplies, as a zero-argument function, the pbandk descriptor for the credentials pane's
 * ExitAction message, which declares no fields. One shared factory sits on the companion.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.emptyList
import kotlin.jvm.functions.Function0
import pbandk.MessageDescriptor

class CredentialsPaneExitActionDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Actions.ExitAction>> {

    override fun invoke(): MessageDescriptor<CredentialsPane.Actions.ExitAction> {
        // With emptyList() the descriptor has no field entries, so no tag is matched for this
        // message.
        return MessageDescriptor(
            messageClass = CredentialsPane.Actions.ExitAction::class,
            messageCompanion = CredentialsPane.Actions.ExitAction.Companion,
            fields = emptyList()
        )
    }

    companion object {
        @JvmField
        val instance = CredentialsPaneExitActionDescriptorFactory()
    }
}
