/*
 * Singleton factory that builds a new ButtonWithWebviewPane.Actions.SecondaryButtonTapAction with
 * all constructor defaults each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneSecondaryButtonTapActionFactory : () -> ButtonWithWebviewPane.Actions.SecondaryButtonTapAction {
    override fun invoke(): ButtonWithWebviewPane.Actions.SecondaryButtonTapAction =
        ButtonWithWebviewPane.Actions.SecondaryButtonTapAction()
}
