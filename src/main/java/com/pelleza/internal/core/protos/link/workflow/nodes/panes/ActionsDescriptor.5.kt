package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonTapAccessor
import com.pelleza.internal.ButtonTapProperty
import com.pelleza.internal.ExitAccessor3
import com.pelleza.internal.ExitProperty

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

internal object ActionsDescriptor : () -> MessageDescriptor<OrderedListPane.Actions> {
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
