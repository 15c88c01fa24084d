package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ActionsFactory : () ->
    ButtonWithAccordionPane.Actions {
    override fun invoke(): ButtonWithAccordionPane.Actions =
        ButtonWithAccordionPane.Actions()
}
