/*
 * Singleton factory that returns a new default ButtonWithWebviewPane.Actions.ButtonTapAction each
 * time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneButtonTapActionFactory : () -> ButtonWithWebviewPane.Actions.ButtonTapAction {
    override fun invoke(): ButtonWithWebviewPane.Actions.ButtonTapAction =
        ButtonWithWebviewPane.Actions.ButtonTapAction()
}
