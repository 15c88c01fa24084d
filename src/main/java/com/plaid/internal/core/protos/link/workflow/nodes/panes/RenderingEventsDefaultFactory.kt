/*
 * Creates a new CredentialsPane.Rendering.Events on each call as a zero-argument function, and
 * instance is one reusable factory for callers.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class RenderingEventsDefaultFactory :
    Function0<CredentialsPane.Rendering.Events> {

    override fun invoke(): CredentialsPane.Rendering.Events {
        return CredentialsPane.Rendering.Events()
    }

    companion object {
        @JvmField
        val instance = RenderingEventsDefaultFactory()
    }
}
