/*
 * Describes the grid selection pane's ExitAction message, which declares no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

/** @suppress */
public object GridSelectionPaneExitActionDescriptor : () -> MessageDescriptor<GridSelectionPane.Actions.ExitAction> {
    /**
     * The empty listOf() has the same effect as emptyList() elsewhere: zero field entries.
     */
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane.Actions.ExitAction> = MessageDescriptor(
        messageClass = GridSelectionPane.Actions.ExitAction::class,
        messageCompanion = GridSelectionPane.Actions.ExitAction,
        fields = listOf(

        )
    )
}
