/*
 * Singleton returning a new default ConsentPane.Actions on each invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneActionsFactory : () -> ConsentPane.Actions {
    override fun invoke(): ConsentPane.Actions = ConsentPane.Actions()
}
