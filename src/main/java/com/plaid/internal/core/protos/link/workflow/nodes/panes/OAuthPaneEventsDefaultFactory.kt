/*
 * Creates an OAuthPane.Rendering.Events with no arguments on each call, leaving every property at
 * its default, and `$instance` is the shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneEventsDefaultFactory: () -> OAuthPane.Rendering.Events {
    override fun invoke() = OAuthPane.Rendering.Events()
    companion object {
        val `$instance` = OAuthPaneEventsDefaultFactory()
    }
}
