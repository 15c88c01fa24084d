/*
 * Creates a fresh OAuthPane.Rendering with no arguments on each call, so all properties start at
 * their defaults, and `$instance` is shared.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneRenderingDefaultFactory: () -> OAuthPane.Rendering {
    override fun invoke() = OAuthPane.Rendering()
    companion object {
        val `$instance` = OAuthPaneRenderingDefaultFactory()
    }
}
