/*
 * A zero-argument function that returns a new CredentialsPane from its no-argument constructor on
 * each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class CredentialsPaneDefaultFactory : Function0<CredentialsPane> {

    override fun invoke(): CredentialsPane {
        return CredentialsPane()
    }

    companion object {
        @JvmField
        val instance = CredentialsPaneDefaultFactory()
    }
}
