/*
 * Describes OAuthPane to pbandk with an empty field list, so the top-level message declares no
 * fields of its own, and `$instance` shares one provider.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneDescriptorProvider: () -> MessageDescriptor<OAuthPane> {
    override fun invoke() = MessageDescriptor(
        OAuthPane::class,
        OAuthPane,
        emptyList()
    )
    companion object {
        val `$instance` = OAuthPaneDescriptorProvider()
    }
}
