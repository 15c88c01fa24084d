/*
 * Returns a new ButtonWithAccordionPane.Actions.ExitAction built with constructor defaults on each
 * call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ButtonWithAccordionPaneExitActionFactory : () ->
    ButtonWithAccordionPane.Actions.ExitAction {
    override fun invoke(): ButtonWithAccordionPane.Actions.ExitAction =
        ButtonWithAccordionPane.Actions.ExitAction()
}
