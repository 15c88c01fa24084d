/*
 * Singleton returning a new default ConsentPane.Actions.ExitAction each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneExitActionFactory : () -> ConsentPane.Actions.ExitAction {
    override fun invoke(): ConsentPane.Actions.ExitAction = ConsentPane.Actions.ExitAction()
}
