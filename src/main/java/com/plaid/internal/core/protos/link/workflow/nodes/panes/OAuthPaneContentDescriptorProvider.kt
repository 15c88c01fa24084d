/*
 * Builds the pbandk descriptor for OAuthPane.Rendering.Content, mapping four fields to their wire
 * tags, proto names and JSON names. header_asset (1) is a RenderedAssetAppearance message, header
 * (2) and content (3) are LocalizedString messages, and button (4) is a ButtonContent message.
 * Each field descriptor reads its value through a property reference on the class and points back
 * to the companion's descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneContentDescriptorProvider: () -> MessageDescriptor<OAuthPane.Rendering.Content> {
    /**
     * The field list follows tags 1 to 4 in order. A new field needs a fresh unused number,
     * because a reused tag would misread data written before.
     */
    override fun invoke() = MessageDescriptor(
        OAuthPane.Rendering.Content::class,
        OAuthPane.Rendering.Content,
        listOf<FieldDescriptor<OAuthPane.Rendering.Content, out Any?>>(
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Content.Companion::descriptor,
            name = "header_asset",
            number = 1,
            type = FieldDescriptor.Type.Message(RenderedAssetAppearance),
            value = OAuthPane.Rendering.Content::headerAsset,
            jsonName = "headerAsset",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Content.Companion::descriptor,
            name = "header",
            number = 2,
            type = FieldDescriptor.Type.Message(LocalizedString),
            value = OAuthPane.Rendering.Content::header,
            jsonName = "header",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Content.Companion::descriptor,
            name = "content",
            number = 3,
            type = FieldDescriptor.Type.Message(LocalizedString),
            value = OAuthPane.Rendering.Content::content,
            jsonName = "content",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Rendering.Content.Companion::descriptor,
            name = "button",
            number = 4,
            type = FieldDescriptor.Type.Message(ButtonContent),
            value = OAuthPane.Rendering.Content::button,
            jsonName = "button",
        )
    )
    )
    companion object {
        val `$instance` = OAuthPaneContentDescriptorProvider()
    }
}
