/*
 * Describes the grid selection pane's Actions message. Its two fields, submit and exit, form a
 * oneof, so at most one is set. As a Kotlin object, the singleton itself is the callable, with no
 * companion instance needed.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** @suppress */
public object GridSelectionPaneActionsDescriptor : () -> MessageDescriptor<GridSelectionPane.Actions> {
    /**
     * Each messageDescriptor is a reference to the Actions companion's descriptor, read only when
     * pbandk calls it. Because of that, an entry never needs the descriptor that this call is
     * still building. value reads the field through the Actions property.
     */
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane.Actions> = MessageDescriptor(
        messageClass = GridSelectionPane.Actions::class,
        messageCompanion = GridSelectionPane.Actions,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Actions.Companion::descriptor,
                name = "submit",
                number = 1,
                type = FieldDescriptor.Type.Message(messageCompanion = GridSelectionPane.Actions.ButtonTapAction),
                oneofMember = true,
                jsonName = "submit",
                value = GridSelectionPane.Actions::submit
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Actions.Companion::descriptor,
                name = "exit",
                number = 2,
                type = FieldDescriptor.Type.Message(messageCompanion = GridSelectionPane.Actions.ExitAction),
                oneofMember = true,
                jsonName = "exit",
                value = GridSelectionPane.Actions::exit
            )
        )
    )
}
