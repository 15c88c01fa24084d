/*
 * Produces a new OAuthPane with no arguments on each invocation, and `$instance` holds one shared
 * factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneDefaultFactory: () -> OAuthPane {
    override fun invoke() = OAuthPane()
    companion object {
        val `$instance` = OAuthPaneDefaultFactory()
    }
}
