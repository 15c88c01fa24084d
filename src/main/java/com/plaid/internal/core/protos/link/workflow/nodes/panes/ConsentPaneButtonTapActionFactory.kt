/*
 * Singleton returning a new default ConsentPane.Actions.ButtonTapAction each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneButtonTapActionFactory : () -> ConsentPane.Actions.ButtonTapAction {
    override fun invoke(): ConsentPane.Actions.ButtonTapAction =
        ConsentPane.Actions.ButtonTapAction()
}
