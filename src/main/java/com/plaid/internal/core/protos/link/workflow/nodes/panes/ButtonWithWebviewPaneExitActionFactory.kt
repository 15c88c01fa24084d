/*
 * Singleton factory returning a new default ButtonWithWebviewPane.Actions.ExitAction on every
 * invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneExitActionFactory : () -> ButtonWithWebviewPane.Actions.ExitAction {
    override fun invoke(): ButtonWithWebviewPane.Actions.ExitAction =
        ButtonWithWebviewPane.Actions.ExitAction()
}
