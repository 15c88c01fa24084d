package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ButtonTapActionFactory : () -> ConsentPane.Actions.ButtonTapAction {
    override fun invoke(): ConsentPane.Actions.ButtonTapAction =
        ConsentPane.Actions.ButtonTapAction()
}
