/*
 * Singleton factory returning a new ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction, built
 * from constructor defaults, each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneButtonDisclaimerTapActionFactory : () -> ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction {
    override fun invoke(): ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction =
        ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction()
}
