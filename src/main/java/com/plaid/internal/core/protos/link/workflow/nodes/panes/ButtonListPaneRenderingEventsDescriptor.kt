/*
 * Describes ButtonListPane.Rendering.Events to pbandk, pairing each hook with an SDKEvent payload.
 * on_appear is the only repeated field and maps to a list, so several events can be attached to
 * the pane appearing, while each button-tap hook holds at most one SDKEvent.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Rendering.Events
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

/**
 * Field numbers are 1, 2, 3, 5, 6 and 7. Tag 4 is absent, so on_button_three_tap is 5 rather than
 * 4, and each later hook's number is one above its button's position. Keeping these numbers fixed
 * keeps encoded Events readable, and camelCase jsonName values such as onButtonFiveTap name the
 * JSON keys.
 */
public object ButtonListPaneRenderingEventsDescriptor : Function0<MessageDescriptor<Events>> by
    { MessageDescriptor(
    Events::class,
    Events,
    listOf(
        FieldDescriptor(
            Events.Companion::descriptor,
            "on_appear",
            1,
            Type.Repeated(
                valueType = Type.Message(messageCompanion = SDKEvent)
            ),
            Events::onAppear,
            jsonName = "onAppear"
        ),
        FieldDescriptor(
            Events.Companion::descriptor,
            "on_button_one_tap",
            2,
            Type.Message(messageCompanion = SDKEvent),
            Events::onButtonOneTap,
            jsonName = "onButtonOneTap"
        ),
        FieldDescriptor(
            Events.Companion::descriptor,
            "on_button_two_tap",
            3,
            Type.Message(messageCompanion = SDKEvent),
            Events::onButtonTwoTap,
            jsonName = "onButtonTwoTap"
        ),
        FieldDescriptor(
            Events.Companion::descriptor,
            "on_button_three_tap",
            5,
            Type.Message(messageCompanion = SDKEvent),
            Events::onButtonThreeTap,
            jsonName = "onButtonThreeTap"
        ),
        FieldDescriptor(
            Events.Companion::descriptor,
            "on_button_four_tap",
            6,
            Type.Message(messageCompanion = SDKEvent),
            Events::onButtonFourTap,
            jsonName = "onButtonFourTap"
        ),
        FieldDescriptor(
            Events.Companion::descriptor,
            "on_button_five_tap",
            7,
            Type.Message(messageCompanion = SDKEvent),
            Events::onButtonFiveTap,
            jsonName = "onButtonFiveTap"
        )
    )
) }
