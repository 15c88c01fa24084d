/*
 * Returns a new OAuthPane.Actions.SubmitAction built with no arguments, so its properties hold
 * their defaults, and `$instance` is a shared factory object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneSubmitActionDefaultFactory: () -> OAuthPane.Actions.SubmitAction {
    override fun invoke() = OAuthPane.Actions.SubmitAction()
    companion object {
        val `$instance` = OAuthPaneSubmitActionDefaultFactory()
    }
}
