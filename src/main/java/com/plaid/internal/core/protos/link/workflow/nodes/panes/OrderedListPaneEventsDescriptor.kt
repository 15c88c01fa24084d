/*
 * Describes the ordered list pane's Rendering.Events message. It has only two fields: a repeated
 * on_appear list of SDKEvent and a single on_button_tap event. Unlike the Events of the other two
 * panes, it has no secondary-button field.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.EventsOnAppearAccessor2
import com.plaid.internal.EventsOnButtonTapAccessor
import com.plaid.internal.OnAppearProperty
import com.plaid.internal.OnButtonTapProperty

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

internal object OrderedListPaneEventsDescriptor : () -> MessageDescriptor<OrderedListPane.Rendering.Events> {
    /**
     * Both entries set oneofMember = false explicitly, marking them as plain fields. Type.Repeated
     * means each tag-1 record appends one SDKEvent, while tag 2 holds a single event. The accessor
     * and property objects are imported rather than member references.
     */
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
