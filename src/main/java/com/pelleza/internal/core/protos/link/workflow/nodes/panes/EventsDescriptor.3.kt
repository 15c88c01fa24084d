package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.EventsOnAppearAccessor2
import com.pelleza.internal.EventsOnButtonTapAccessor
import com.pelleza.internal.OnAppearProperty
import com.pelleza.internal.OnButtonTapProperty

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

internal object EventsDescriptor : () -> MessageDescriptor<OrderedListPane.Rendering.Events> {
    public override operator fun invoke(): MessageDescriptor<OrderedListPane.Rendering.Events> = MessageDescriptor(
        messageClass = OrderedListPane.Rendering.Events::class,
        messageCompanion = OrderedListPane.Rendering.Events.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = EventsOnAppearAccessor2(OrderedListPane.Rendering.Events),
                value = OnAppearProperty,
                name = "on_appear",
                number = 1,
                type = Type.Repeated(Type.Message(SDKEvent.Companion)),
                oneofMember = false,
                jsonName = "onAppear"
            ),
            FieldDescriptor(
                messageDescriptor = EventsOnButtonTapAccessor(OrderedListPane.Rendering.Events),
                value = OnButtonTapProperty,
                name = "on_button_tap",
                number = 2,
                type = Type.Message(SDKEvent.Companion),
                oneofMember = false,
                jsonName = "onButtonTap"
            )
        )
    )
}
