/*
 * Describes the grid selection pane's ButtonTapAction message to pbandk. It has one field,
 * response, with tag 1, holding a nested ButtonTapAction.Response message.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** @suppress */
public object GridSelectionPaneButtonTapActionDescriptor : () -> MessageDescriptor<GridSelectionPane.Actions.ButtonTapAction> {
    /**
     * Unlike the oneof fields in Actions, this entry passes no oneofMember argument. The response
     * value is read back through the ButtonTapAction property.
     */
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane.Actions.ButtonTapAction> = MessageDescriptor(
        messageClass = GridSelectionPane.Actions.ButtonTapAction::class,
        messageCompanion = GridSelectionPane.Actions.ButtonTapAction,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Actions.ButtonTapAction.Companion::descriptor,
                name = "response",
                number = 1,
                type = FieldDescriptor.Type.Message(messageCompanion = GridSelectionPane.Actions.ButtonTapAction.Response),
                jsonName = "response",
                value = GridSelectionPane.Actions.ButtonTapAction::response
            )
        )
    )
}
