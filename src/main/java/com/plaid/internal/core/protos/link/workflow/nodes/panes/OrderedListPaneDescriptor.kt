/*
 * Builds a new pbandk descriptor for the ordered-list pane on each call, with an empty field list,
 * so this descriptor declares no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

internal object OrderedListPaneDescriptor : () -> MessageDescriptor<OrderedListPane> {
    public override operator fun invoke(): MessageDescriptor<OrderedListPane> = MessageDescriptor(
        messageClass = OrderedListPane::class,
        messageCompanion = OrderedListPane.Companion,
        fields = listOf()
    )
}
