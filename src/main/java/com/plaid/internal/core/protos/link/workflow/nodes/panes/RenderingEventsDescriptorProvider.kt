/*
 * Describes ButtonWithWebviewPane.Rendering.Events to pbandk: the SDKEvent messages tied to the
 * pane appearing and to taps on its primary and secondary buttons.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object RenderingEventsDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane.Rendering.Events> {
    /**
     * on_appear (tag 1) is wrapped in Type.Repeated, so onAppear holds a list that may contain any
     * number of SDKEvent messages, or none. on_button_tap and on_secondary_button_tap each hold a
     * single SDKEvent. None of the three is a oneof member, so all of them may be set together,
     * and tags 1 to 3 must stay fixed for encoded data to keep decoding.
     */
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane.Rendering.Events> =
        MessageDescriptor(
            ButtonWithWebviewPane.Rendering.Events::class,
            ButtonWithWebviewPane.Rendering.Events.Companion,
            listOf(
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Events.Companion::descriptor,
                    "on_appear",
                    1,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
                    ButtonWithWebviewPane.Rendering.Events::onAppear,
                    jsonName = "onAppear"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Events.Companion::descriptor,
                    "on_button_tap",
                    2,
                    FieldDescriptor.Type.Message(SDKEvent.Companion),
                    ButtonWithWebviewPane.Rendering.Events::onButtonTap,
                    jsonName = "onButtonTap"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Events.Companion::descriptor,
                    "on_secondary_button_tap",
                    3,
                    FieldDescriptor.Type.Message(SDKEvent.Companion),
                    ButtonWithWebviewPane.Rendering.Events::onSecondaryButtonTap,
                    jsonName = "onSecondaryButtonTap"
                )
            )
        )
}
