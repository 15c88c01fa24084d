/*
 * Creates a new OrderedListPane.Actions.ButtonTapAction using constructor defaults each time
 * invoke runs.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

internal object OrderedListPaneButtonTapActionFactory : () -> OrderedListPane.Actions.ButtonTapAction {
    public override operator fun invoke(): OrderedListPane.Actions.ButtonTapAction = OrderedListPane.Actions.ButtonTapAction()
}
