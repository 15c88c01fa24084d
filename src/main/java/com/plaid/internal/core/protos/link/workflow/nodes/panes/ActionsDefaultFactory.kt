/*
 * Returns a new CredentialsPane.Actions, built with no arguments, each time this zero-argument
 * function is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class ActionsDefaultFactory :
    Function0<CredentialsPane.Actions> {

    override fun invoke(): CredentialsPane.Actions {
        return CredentialsPane.Actions()
    }

    companion object {
        @JvmField
        val instance = ActionsDefaultFactory()
    }
}
