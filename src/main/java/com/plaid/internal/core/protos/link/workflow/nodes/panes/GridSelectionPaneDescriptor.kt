/*
 * Gives pbandk the descriptor for the grid selection pane message; the field list is empty, so it
 * declares no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

/** @suppress */
public object GridSelectionPaneDescriptor : () -> MessageDescriptor<GridSelectionPane> {
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane> = MessageDescriptor(
        messageClass = GridSelectionPane::class,
        messageCompanion = GridSelectionPane,
        fields = listOf(

        )
    )
}
