/*
 * Describes the grid selection pane's Rendering.Events message. Its three fields, tags and
 * SDKEvent types match the credentials pane's Events: a repeated on_appear list, plus single
 * on_button_tap and on_secondary_button_tap events.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** @suppress */
public object GridSelectionPaneRenderingEventsDescriptor : () -> MessageDescriptor<GridSelectionPane.Rendering.Events> {
    /**
     * Repeated(valueType = Message(SDKEvent)) makes on_appear a list, so two tag-1 records on the
     * wire give a two-element list. Each of the two tap fields holds a single SDKEvent. Values are
     * read through the Events properties of the same names.
     */
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane.Rendering.Events> = MessageDescriptor(
        messageClass = GridSelectionPane.Rendering.Events::class,
        messageCompanion = GridSelectionPane.Rendering.Events,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Events.Companion::descriptor,
                name = "on_appear",
                number = 1,
                type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = SDKEvent)),
                jsonName = "onAppear",
                value = GridSelectionPane.Rendering.Events::onAppear
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Events.Companion::descriptor,
                name = "on_button_tap",
                number = 2,
                type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent),
                jsonName = "onButtonTap",
                value = GridSelectionPane.Rendering.Events::onButtonTap
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Events.Companion::descriptor,
                name = "on_secondary_button_tap",
                number = 3,
                type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent),
                jsonName = "onSecondaryButtonTap",
                value = GridSelectionPane.Rendering.Events::onSecondaryButtonTap
            )
        )
    )
}
