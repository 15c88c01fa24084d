/*
 * Acts as a zero-argument function that returns a new ButtonTapAction on every call, while the
 * shared instance lets callers reuse one factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class ButtonTapActionDefaultFactory :
    Function0<CredentialsPane.Actions.ButtonTapAction> {

    override fun invoke(): CredentialsPane.Actions.ButtonTapAction {
        return CredentialsPane.Actions.ButtonTapAction()
    }

    companion object {
        @JvmField
        val instance = ButtonTapActionDefaultFactory()
    }
}
