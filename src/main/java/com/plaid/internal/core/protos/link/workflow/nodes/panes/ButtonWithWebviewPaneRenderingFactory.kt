/*
 * Singleton factory that returns a new default ButtonWithWebviewPane.Rendering on every call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneRenderingFactory : () -> ButtonWithWebviewPane.Rendering {
    override fun invoke(): ButtonWithWebviewPane.Rendering = ButtonWithWebviewPane.Rendering()
}
