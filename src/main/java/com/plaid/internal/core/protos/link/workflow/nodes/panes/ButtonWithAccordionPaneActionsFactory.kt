package com.plaid.internal.core.protos.link.workflow.nodes.panes

/**
 * Returns a new ButtonWithAccordionPane.Actions built with its constructor defaults on each call.
 */
public object ButtonWithAccordionPaneActionsFactory : () ->
    ButtonWithAccordionPane.Actions {
    override fun invoke(): ButtonWithAccordionPane.Actions =
        ButtonWithAccordionPane.Actions()
}
