/*
 * Returns a newly constructed ButtonTapAction.Response, with no arguments passed, on each invoke,
 * so every caller gets its own object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class ButtonTapResponseDefaultFactory :
    Function0<CredentialsPane.Actions.ButtonTapAction.Response> {

    override fun invoke(): CredentialsPane.Actions.ButtonTapAction.Response {
        return CredentialsPane.Actions.ButtonTapAction.Response()
    }

    companion object {
        @JvmField
        val instance = ButtonTapResponseDefaultFactory()
    }
}
