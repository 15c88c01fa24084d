/*
 * A zero-argument function that hands back a newly constructed SecondaryButtonTapAction each time,
 * while the static instance field lets Java and Kotlin callers share one factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class SecondaryButtonTapActionDefaultFactory :
    Function0<CredentialsPane.Actions.SecondaryButtonTapAction> {

    override fun invoke(): CredentialsPane.Actions.SecondaryButtonTapAction {
        return CredentialsPane.Actions.SecondaryButtonTapAction()
    }

    companion object {
        @JvmField
        val instance = SecondaryButtonTapActionDefaultFactory()
    }
}
