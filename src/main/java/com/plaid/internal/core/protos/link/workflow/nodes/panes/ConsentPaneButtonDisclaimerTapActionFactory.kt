/*
 * Singleton that builds a new ConsentPane.Actions.ButtonDisclaimerTapAction from constructor
 * defaults each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneButtonDisclaimerTapActionFactory :
    () -> ConsentPane.Actions.ButtonDisclaimerTapAction {
    override fun invoke(): ConsentPane.Actions.ButtonDisclaimerTapAction =
        ConsentPane.Actions.ButtonDisclaimerTapAction()
}
