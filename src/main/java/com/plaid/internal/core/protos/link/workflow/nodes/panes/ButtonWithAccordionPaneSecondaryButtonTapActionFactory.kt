package com.plaid.internal.core.protos.link.workflow.nodes.panes

/**
 * Returns a new ButtonWithAccordionPane.Actions.SecondaryButtonTapAction built with its
 * constructor defaults on each call.
 */
public object ButtonWithAccordionPaneSecondaryButtonTapActionFactory : () ->
    ButtonWithAccordionPane.Actions.SecondaryButtonTapAction {
    override fun invoke(): ButtonWithAccordionPane.Actions.SecondaryButtonTapAction =
        ButtonWithAccordionPane.Actions.SecondaryButtonTapAction()
}
