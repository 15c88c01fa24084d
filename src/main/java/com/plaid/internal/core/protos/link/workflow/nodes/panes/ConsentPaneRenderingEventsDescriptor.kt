/*
 * Describes ConsentPane.Rendering.Events to pbandk. on_appear at tag 1 is a repeated list of
 * SDKEvent messages, while on_button_disclaimer_tap, on_button_tap and on_secondary_button_tap at
 * tags 2 to 4 each hold a single SDKEvent. None are oneof members, so each tap field can be set
 * independently of the others. Accessors come from imported Accessor classes applied to the
 * companion, and values from the instance of each Default object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.OnAppearAccessor
import com.plaid.internal.OnAppearDefault
import com.plaid.internal.OnButtonDisclaimerTapAccessor
import com.plaid.internal.OnButtonDisclaimerTapDefault
import com.plaid.internal.OnButtonTapAccessor
import com.plaid.internal.OnButtonTapDefault
import com.plaid.internal.OnSecondaryButtonTapAccessor
import com.plaid.internal.OnSecondaryButtonTapDefault

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Suppresses only the IDE spell-check inspection and has no runtime effect.
 */
@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneRenderingEventsDescriptor : () -> MessageDescriptor<ConsentPane.Rendering.Events> {
    /**
     * Built anew on each call. Only on_appear can hold several events. For example, two on_appear
     * entries and one on_button_tap decode into a two-element list plus one single message, with
     * JSON keys onAppear and onButtonTap.
     */
    override fun invoke(): MessageDescriptor<ConsentPane.Rendering.Events> = MessageDescriptor(
        messageClass = ConsentPane.Rendering.Events::class,
        messageCompanion = ConsentPane.Rendering.Events.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = OnAppearAccessor(ConsentPane.Rendering.Events.Companion),
                name = "on_appear",
                jsonName = "onAppear",
                number = 1,
                type = FieldDescriptor.Type.Repeated(
                    valueType = FieldDescriptor.Type.Message(
                        SDKEvent.Companion
                    )
                ),
                value = OnAppearDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = OnButtonDisclaimerTapAccessor(ConsentPane.Rendering.Events.Companion),
                name = "on_button_disclaimer_tap",
                jsonName = "onButtonDisclaimerTap",
                number = 2,
                type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                value = OnButtonDisclaimerTapDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = OnButtonTapAccessor(ConsentPane.Rendering.Events.Companion),
                name = "on_button_tap",
                jsonName = "onButtonTap",
                number = 3,
                type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                value = OnButtonTapDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = OnSecondaryButtonTapAccessor(ConsentPane.Rendering.Events.Companion),
                name = "on_secondary_button_tap",
                jsonName = "onSecondaryButtonTap",
                number = 4,
                type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                value = OnSecondaryButtonTapDefault.instance
            )
        )
    )
}
