package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object SecondaryButtonTapActionFactory : () ->
    ButtonWithAccordionPane.Actions.SecondaryButtonTapAction {
    override fun invoke(): ButtonWithAccordionPane.Actions.SecondaryButtonTapAction =
        ButtonWithAccordionPane.Actions.SecondaryButtonTapAction()
}
