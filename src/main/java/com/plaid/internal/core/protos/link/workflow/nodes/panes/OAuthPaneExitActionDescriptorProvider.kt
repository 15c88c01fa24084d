/*
 * Describes OAuthPane.Actions.ExitAction to pbandk with no fields, so an exit action carries no
 * data beyond being the chosen member of the actions oneof, and `$instance` shares one provider.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneExitActionDescriptorProvider: () -> MessageDescriptor<OAuthPane.Actions.ExitAction> {
    override fun invoke() = MessageDescriptor(
        OAuthPane.Actions.ExitAction::class,
        OAuthPane.Actions.ExitAction,
        emptyList()
    )
    companion object {
        val `$instance` = OAuthPaneExitActionDescriptorProvider()
    }
}
