/*
 * Returns a new ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction on each call, with the
 * constructor's defaults and a concrete return type.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ButtonWithAccordionPaneButtonDisclaimerTapActionFactory :
    () -> ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction {
    override fun invoke(): ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction =
        ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction()
}
