/*
 * Creates a new default ButtonWithWebviewPane on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneFactory : () -> ButtonWithWebviewPane {
    override fun invoke(): ButtonWithWebviewPane = ButtonWithWebviewPane()
}
