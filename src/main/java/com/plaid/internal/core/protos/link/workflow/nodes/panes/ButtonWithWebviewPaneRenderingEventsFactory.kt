/*
 * Singleton factory returning a new default ButtonWithWebviewPane.Rendering.Events on every invoke
 * call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneRenderingEventsFactory : () -> ButtonWithWebviewPane.Rendering.Events {
    override fun invoke(): ButtonWithWebviewPane.Rendering.Events = ButtonWithWebviewPane.Rendering.Events()
}
