/*
 * Describes the grid selection pane's Rendering message to pbandk as six singular message fields.
 * They carry the institution, a header asset, a header string, the selection block, a button and
 * the events. Each entry links the proto name, the camelCase JSON key, the wire tag and the nested
 * type's companion. It reads its value through the matching Rendering property. The nested
 * Selection and Events types have their own descriptors in this package.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** @suppress */
public object GridSelectionPaneRenderingDescriptor : () -> MessageDescriptor<GridSelectionPane.Rendering> {
    /**
     * The tags run 2, 4, 5, 6, 7 and 8; tags 1 and 3 have no entry, so nothing here decodes them.
     * Every messageDescriptor is the same reference to the Rendering companion's descriptor and is
     * only evaluated when called. No entry needs the finished descriptor while the list is being
     * built. Only header_asset has a jsonName that differs from its name (headerAsset); the other
     * five use one word for both.
     */
    public override operator fun invoke(): MessageDescriptor<GridSelectionPane.Rendering> = MessageDescriptor(
        messageClass = GridSelectionPane.Rendering::class,
        messageCompanion = GridSelectionPane.Rendering,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Companion::descriptor,
                name = "institution",
                number = 2,
                type = FieldDescriptor.Type.Message(messageCompanion = RenderedInstitution),
                jsonName = "institution",
                value = GridSelectionPane.Rendering::institution
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Companion::descriptor,
                name = "header_asset",
                number = 4,
                type = FieldDescriptor.Type.Message(messageCompanion = RenderedAssetAppearance),
                jsonName = "headerAsset",
                value = GridSelectionPane.Rendering::headerAsset
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Companion::descriptor,
                name = "header",
                number = 5,
                type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString),
                jsonName = "header",
                value = GridSelectionPane.Rendering::header
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Companion::descriptor,
                name = "selection",
                number = 6,
                type = FieldDescriptor.Type.Message(messageCompanion = GridSelectionPane.Rendering.Selection),
                jsonName = "selection",
                value = GridSelectionPane.Rendering::selection
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Companion::descriptor,
                name = "button",
                number = 7,
                type = FieldDescriptor.Type.Message(messageCompanion = ButtonContent),
                jsonName = "button",
                value = GridSelectionPane.Rendering::button
            ),
            FieldDescriptor(
                messageDescriptor = GridSelectionPane.Rendering.Companion::descriptor,
                name = "events",
                number = 8,
                type = FieldDescriptor.Type.Message(messageCompanion = GridSelectionPane.Rendering.Events),
                jsonName = "events",
                value = GridSelectionPane.Rendering::events
            )
        )
    )
}
