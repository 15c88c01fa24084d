/*
 * Builds a new OAuthPane.Actions with no arguments on each call, and `$instance` keeps one shared
 * factory for reuse.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneActionsDefaultFactory: () -> OAuthPane.Actions {
    override fun invoke() = OAuthPane.Actions()
    companion object {
        val `$instance` = OAuthPaneActionsDefaultFactory()
    }
}
