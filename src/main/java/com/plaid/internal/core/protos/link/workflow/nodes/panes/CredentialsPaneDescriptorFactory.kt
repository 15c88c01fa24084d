/*
 * Builds a pbandk descriptor for CredentialsPane that names its class and companion but lists no
 * fields. The descriptor therefore offers no field to read or write, and each invoke creates a new
 * one.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.emptyList
import kotlin.jvm.functions.Function0
import pbandk.MessageDescriptor

class CredentialsPaneDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane>> {

    override fun invoke(): MessageDescriptor<CredentialsPane> {
        return MessageDescriptor(
            messageClass = CredentialsPane::class,
            messageCompanion = CredentialsPane.Companion,
            fields = emptyList()
        )
    }

    companion object {
        @JvmField
        val instance = CredentialsPaneDescriptorFactory()
    }
}
