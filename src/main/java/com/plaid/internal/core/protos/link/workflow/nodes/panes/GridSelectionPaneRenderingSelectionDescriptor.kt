/*
 * Describes the Selection message nested in the grid selection pane's Rendering. It holds a
 * localized prompt, a repeated list of GridSelectionImageItem entries and a behavior enum. No
 * other descriptor here has an enum field.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** @suppress */
public object GridSelectionPaneRenderingSelectionDescriptor : () -> MessageDescriptor<GridSelectionPane.Rendering.Selection> {
    /**
     * items is Repeated, so each tag-2 record adds one image item, in wire order. behavior uses
     * Type.Enum with the GridSelectionBehavior companion, which pbandk consults to turn the number
     * on the wire into an enum value. All three fields are read through the Selection properties.
     */
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane.Rendering.Selection> = MessageDescriptor(
        messageClass = GridSelectionPane.Rendering.Selection::class,
        messageCompanion = GridSelectionPane.Rendering.Selection,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Selection.Companion::descriptor,
                name = "prompt",
                number = 1,
                type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString),
                jsonName = "prompt",
                value = GridSelectionPane.Rendering.Selection::prompt
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Selection.Companion::descriptor,
                name = "items",
                number = 2,
                type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = GridSelectionImageItem)),
                jsonName = "items",
                value = GridSelectionPane.Rendering.Selection::items
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Selection.Companion::descriptor,
                name = "behavior",
                number = 3,
                type = FieldDescriptor.Type.Enum(enumCompanion = GridSelectionBehavior),
                jsonName = "behavior",
                value = GridSelectionPane.Rendering.Selection::behavior
            )
        )
    )
}
