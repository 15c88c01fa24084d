/*
 * Describes the ordered list pane's Actions message: a oneof of button_tap (tag 1) and exit (tag
 * 2), so at most one is set. The object is internal and so visible only within this module.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonTapAccessor
import com.plaid.internal.ButtonTapProperty
import com.plaid.internal.ExitAccessor3
import com.plaid.internal.ExitProperty

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

internal object OrderedListPaneActionsDescriptor : () -> MessageDescriptor<OrderedListPane.Actions> {
    /**
     * Unlike the grid descriptors, each entry takes its messageDescriptor from an accessor object
     * built around the Actions companion. It takes its value from a separate imported property
     * object rather than from member references.
     */
    public override operator fun invoke(): MessageDescriptor<OrderedListPane.Actions> = MessageDescriptor(
        messageClass = OrderedListPane.Actions::class,
        messageCompanion = OrderedListPane.Actions.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ButtonTapAccessor(OrderedListPane.Actions),
                value = ButtonTapProperty,
                name = "button_tap",
                number = 1,
                type = Type.Message(OrderedListPane.Actions.ButtonTapAction.Companion),
                oneofMember = true,
                jsonName = "buttonTap"
            ),
            FieldDescriptor(
                messageDescriptor = ExitAccessor3(OrderedListPane.Actions),
                value = ExitProperty,
                name = "exit",
                number = 2,
                type = Type.Message(OrderedListPane.Actions.ExitAction.Companion),
                oneofMember = true,
                jsonName = "exit"
            )
        )
    )
}
