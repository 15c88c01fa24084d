/*
 * Returns a fresh OAuthPane.Rendering.Content built with no arguments, so each property holds its
 * default, and `$instance` is a shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneContentDefaultFactory: () -> OAuthPane.Rendering.Content {
    override fun invoke() = OAuthPane.Rendering.Content()
    companion object {
        val `$instance` = OAuthPaneContentDefaultFactory()
    }
}
