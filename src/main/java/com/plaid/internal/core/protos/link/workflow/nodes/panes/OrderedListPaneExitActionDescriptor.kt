/*
 * Describes the ordered list pane's ExitAction message, which declares no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object OrderedListPaneExitActionDescriptor : () -> MessageDescriptor<OrderedListPane.Actions.ExitAction> {
    /**
     * listOf() with no arguments leaves the descriptor without field entries.
     */
    public override operator fun invoke(): MessageDescriptor<OrderedListPane.Actions.ExitAction> = MessageDescriptor(
        messageClass = OrderedListPane.Actions.ExitAction::class,
        messageCompanion = OrderedListPane.Actions.ExitAction.Companion,
        fields = listOf()
    )
}
