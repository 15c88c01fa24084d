/*
 * Produces a new CredentialsPane.Actions.ExitAction whenever it is invoked, and the companion
 * holds one shared factory exposed as a static field.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class ExitActionDefaultFactory :
    Function0<CredentialsPane.Actions.ExitAction> {

    override fun invoke(): CredentialsPane.Actions.ExitAction {
        return CredentialsPane.Actions.ExitAction()
    }

    companion object {
        @JvmField
        val instance = ExitActionDefaultFactory()
    }
}
