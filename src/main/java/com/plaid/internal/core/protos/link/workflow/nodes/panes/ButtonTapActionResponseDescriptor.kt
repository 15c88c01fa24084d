/*
 * Supplies pbandk with reflection metadata for the grid pane's button-tap response message, as a
 * no-argument function object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** @suppress */
public object ButtonTapActionResponseDescriptor : () -> MessageDescriptor<GridSelectionPane.Actions.ButtonTapAction.Response> {
    /**
     * Each call builds a new descriptor with one string field, response_id, wire number 1 and JSON
     * name responseId, read through the responseId property; the field points back to the message
     * through the companion's descriptor.
     */
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane.Actions.ButtonTapAction.Response> = MessageDescriptor(
        messageClass = GridSelectionPane.Actions.ButtonTapAction.Response::class,
        messageCompanion = GridSelectionPane.Actions.ButtonTapAction.Response,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Actions.ButtonTapAction.Response.Companion::descriptor,
                name = "response_id",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                jsonName = "responseId",
                value = GridSelectionPane.Actions.ButtonTapAction.Response::responseId
            )
        )
    )
}
