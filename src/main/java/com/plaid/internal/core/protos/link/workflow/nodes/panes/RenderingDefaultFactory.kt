/*
 * Returns a new CredentialsPane.Rendering from its no-argument constructor on every invoke,
 * through one shared instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class RenderingDefaultFactory :
    Function0<CredentialsPane.Rendering> {

    override fun invoke(): CredentialsPane.Rendering {
        return CredentialsPane.Rendering()
    }

    companion object {
        @JvmField
        val instance = RenderingDefaultFactory()
    }
}
