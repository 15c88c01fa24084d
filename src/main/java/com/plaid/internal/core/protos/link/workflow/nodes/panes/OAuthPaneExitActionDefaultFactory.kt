/*
 * Returns a new OAuthPane.Actions.ExitAction built with no arguments each time, and `$instance`
 * keeps a single shared factory object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneExitActionDefaultFactory: () -> OAuthPane.Actions.ExitAction {
    override fun invoke() = OAuthPane.Actions.ExitAction()
    companion object {
        val `$instance` = OAuthPaneExitActionDefaultFactory()
    }
}
