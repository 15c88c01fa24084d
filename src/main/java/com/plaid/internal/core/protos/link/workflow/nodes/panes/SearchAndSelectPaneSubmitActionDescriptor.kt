/*
 * Describes SearchAndSelectPane.Actions.SubmitAction as a message with one string field,
 * selected_id, number 1, read through the selectedId property.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.SubmitAction
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object SearchAndSelectPaneSubmitActionDescriptor : () -> MessageDescriptor<SubmitAction> {
    /**
     * As a length-delimited string, selected_id goes out under tag 10 (1 shifted left three bits
     * plus wire type 2), and in JSON it appears as selectedId.
     */
    override fun invoke() = MessageDescriptor(
        messageClass = SubmitAction::class,
        messageCompanion = SubmitAction.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = SubmitAction.Companion::descriptor,
                name = "selected_id",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 1,
                jsonName = "selectedId",
                value = SubmitAction::selectedId
            )
        )
    )
}
