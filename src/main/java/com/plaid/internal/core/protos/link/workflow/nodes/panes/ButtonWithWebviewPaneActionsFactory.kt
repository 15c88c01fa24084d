/*
 * Singleton object that returns a new default ButtonWithWebviewPane.Actions on every invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneActionsFactory : () -> ButtonWithWebviewPane.Actions {
    override fun invoke(): ButtonWithWebviewPane.Actions = ButtonWithWebviewPane.Actions()
}
