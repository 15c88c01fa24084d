/*
 * Describes the ButtonWithWebviewPane message to pbandk with an empty field list, so an encoded
 * pane has no fields; Actions and Rendering are nested types.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object ButtonWithWebviewPaneDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane> {
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane> =
        MessageDescriptor(
            ButtonWithWebviewPane::class,
            ButtonWithWebviewPane.Companion,
            listOf()
        )
}
