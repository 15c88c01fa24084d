package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ActionsFactory : () -> ConsentPane.Actions {
    override fun invoke(): ConsentPane.Actions = ConsentPane.Actions()
}
