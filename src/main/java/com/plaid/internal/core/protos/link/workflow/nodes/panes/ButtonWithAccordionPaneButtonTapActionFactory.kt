/*
 * Returns a new ButtonWithAccordionPane.Actions.ButtonTapAction built with constructor defaults on
 * each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ButtonWithAccordionPaneButtonTapActionFactory : () ->
    ButtonWithAccordionPane.Actions.ButtonTapAction {
    override fun invoke(): ButtonWithAccordionPane.Actions.ButtonTapAction =
        ButtonWithAccordionPane.Actions.ButtonTapAction()
}
