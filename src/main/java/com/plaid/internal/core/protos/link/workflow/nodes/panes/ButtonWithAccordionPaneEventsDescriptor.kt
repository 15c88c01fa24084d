/*
 * Builds the pbandk descriptor for ButtonWithAccordionPane.Rendering.Events, laid out like the
 * ButtonPane events. on_appear (1) is a repeated SDKEvent field, while on_button_tap (2) and
 * on_secondary_button_tap (3) are single SDKEvent messages. None of the three is a oneof member,
 * so any combination of them can be set in one Events value.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.EventsOnAppearGetter
import com.plaid.internal.EventsOnAppearSetter
import com.plaid.internal.EventsOnButtonTapGetter
import com.plaid.internal.EventsOnButtonTapSetter
import com.plaid.internal.EventsOnSecondaryButtonTapGetter
import com.plaid.internal.EventsOnSecondaryButtonTapSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Public singleton called as a function; each call returns a newly built descriptor.
 */
public object ButtonWithAccordionPaneEventsDescriptor : () ->
    MessageDescriptor<ButtonWithAccordionPane.Rendering.Events> {
    /**
     * Type.Repeated takes the element type as valueType, so on_appear holds any number of SDKEvent
     * elements, each decoded as an SDKEvent message and kept in the order read. The two single
     * fields omit oneofMember, so they are independent of each other. Writing SDKEvent as a value
     * passes its companion object as messageCompanion.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Rendering.Events> =
        MessageDescriptor<ButtonWithAccordionPane.Rendering.Events>(
            messageClass = ButtonWithAccordionPane.Rendering.Events::class,
            messageCompanion = ButtonWithAccordionPane.Rendering.Events,
            fields =
            listOf(
                FieldDescriptor(
                    messageDescriptor = EventsOnAppearGetter(ButtonWithAccordionPane.Rendering.Events),
                    name = "on_appear",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<SDKEvent>(
                        valueType = FieldDescriptor.Type.Message<SDKEvent>(
                            messageCompanion =
                            SDKEvent
                        )
                    ),
                    value = EventsOnAppearSetter,
                    jsonName = "onAppear"
                ),
                FieldDescriptor(
                    messageDescriptor = EventsOnButtonTapGetter(ButtonWithAccordionPane.Rendering.Events),
                    name = "on_button_tap",
                    number = 2,
                    type = FieldDescriptor.Type.Message<SDKEvent>(messageCompanion = SDKEvent),
                    value = EventsOnButtonTapSetter,
                    jsonName = "onButtonTap"
                ),
                FieldDescriptor(
                    messageDescriptor = EventsOnSecondaryButtonTapGetter(ButtonWithAccordionPane.Rendering.Events),
                    name = "on_secondary_button_tap",
                    number = 3,
                    type = FieldDescriptor.Type.Message<SDKEvent>(messageCompanion = SDKEvent),
                    value = EventsOnSecondaryButtonTapSetter,
                    jsonName = "onSecondaryButtonTap"
                )
            )
        )
}
