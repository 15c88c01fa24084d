/*
 * Singleton that builds a new ConsentPane.Actions.SecondaryButtonTapAction from constructor
 * defaults every time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneSecondaryButtonTapActionFactory :
    () -> ConsentPane.Actions.SecondaryButtonTapAction {
    override fun invoke(): ConsentPane.Actions.SecondaryButtonTapAction =
        ConsentPane.Actions.SecondaryButtonTapAction()
}
