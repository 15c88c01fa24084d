/*
 * Describes ButtonWithWebviewPane.Rendering to pbandk through eight fields: a header asset and
 * header text, the web content to show, a disclaimer, a primary and a secondary button, and the
 * events to send. Each message field points at the companion of its own type, so nested values are
 * encoded and decoded through those types' descriptors in turn.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Every encoding, decoding and JSON mapping of a Rendering value goes through the descriptor this
 * function returns.
 */
internal object RenderingDescriptorProvider : () -> MessageDescriptor<ButtonWithWebviewPane.Rendering> {
    /**
     * url (tag 3) and inline_html (tag 4) are the only fields passed true as the oneof flag, so
     * the web content is given as a URL or as inline HTML, never both. Their String types use
     * hasPresence = true, which keeps an unset value apart from an empty string. The other six
     * fields pass jsonName by name and leave the oneof flag at its default of false. Each jsonName
     * is the lowerCamelCase JSON key; for example, "button_disclaimer" becomes "buttonDisclaimer".
     */
    override fun invoke(): MessageDescriptor<ButtonWithWebviewPane.Rendering> =
        MessageDescriptor(
            ButtonWithWebviewPane.Rendering::class,
            ButtonWithWebviewPane.Rendering.Companion,
            listOf(
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "header_asset",
                    1,
                    FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
                    ButtonWithWebviewPane.Rendering::headerAsset,
                    jsonName = "headerAsset"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "header",
                    2,
                    FieldDescriptor.Type.Message(LocalizedString.Companion),
                    ButtonWithWebviewPane.Rendering::header,
                    jsonName = "header"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "url",
                    3,
                    FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    ButtonWithWebviewPane.Rendering::url,
                    true,
                    "url"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "inline_html",
                    4,
                    FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    ButtonWithWebviewPane.Rendering::inlineHtml,
                    true,
                    "inlineHtml"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "button_disclaimer",
                    5,
                    FieldDescriptor.Type.Message(HyperlinkContent.Companion),
                    ButtonWithWebviewPane.Rendering::buttonDisclaimer,
                    jsonName = "buttonDisclaimer"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "button",
                    6,
                    FieldDescriptor.Type.Message(ButtonContent.Companion),
                    ButtonWithWebviewPane.Rendering::button,
                    jsonName = "button"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "secondary_button",
                    7,
                    FieldDescriptor.Type.Message(ButtonContent.Companion),
                    ButtonWithWebviewPane.Rendering::secondaryButton,
                    jsonName = "secondaryButton"
                ),
                FieldDescriptor(
                    ButtonWithWebviewPane.Rendering.Companion::descriptor,
                    "events",
                    8,
                    FieldDescriptor.Type.Message(ButtonWithWebviewPane.Rendering.Events.Companion),
                    ButtonWithWebviewPane.Rendering::events,
                    jsonName = "events"
                )
            )
        )
}
