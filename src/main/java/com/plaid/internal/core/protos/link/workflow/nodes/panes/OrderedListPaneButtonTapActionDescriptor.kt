/*
 * Describes the ordered list pane's ButtonTapAction message, which has no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object OrderedListPaneButtonTapActionDescriptor : () -> MessageDescriptor<OrderedListPane.Actions.ButtonTapAction> {
    /**
     * Zero field entries here, unlike the grid pane's ButtonTapAction, which carries a response.
     */
    public override operator fun invoke(): MessageDescriptor<OrderedListPane.Actions.ButtonTapAction> = MessageDescriptor(
        messageClass = OrderedListPane.Actions.ButtonTapAction::class,
        messageCompanion = OrderedListPane.Actions.ButtonTapAction.Companion,
        fields = listOf()
    )
}
