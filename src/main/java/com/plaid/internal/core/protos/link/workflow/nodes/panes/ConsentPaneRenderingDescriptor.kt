/*
 * Describes ConsentPane.Rendering to pbandk as seven fields at tags 1 to 7, none of them oneof
 * members, so any combination may be set at once. Six are single messages: the header asset, the
 * localized header, the hyperlink disclaimer, two ButtonContent buttons and events. Sections is a
 * repeated list of Section messages. Each field is wired to an imported Accessor class applied to
 * the companion and to the instance of the matching Default object. Each nested type names its own
 * companion, so decoding recurses into it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.RenderingButtonAccessor
import com.plaid.internal.RenderingButtonDefault
import com.plaid.internal.RenderingButtonDisclaimerAccessor
import com.plaid.internal.RenderingButtonDisclaimerDefault
import com.plaid.internal.RenderingEventsAccessor
import com.plaid.internal.RenderingEventsDefault
import com.plaid.internal.RenderingHeaderAccessor2
import com.plaid.internal.RenderingHeaderAssetAccessor
import com.plaid.internal.RenderingHeaderAssetDefault
import com.plaid.internal.RenderingHeaderDefault
import com.plaid.internal.RenderingSecondaryButtonAccessor
import com.plaid.internal.RenderingSecondaryButtonDefault
import com.plaid.internal.RenderingSectionsAccessor
import com.plaid.internal.RenderingSectionsDefault

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Suppresses only the IDE spell-check inspection for this object and changes nothing at runtime.
 */
@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneRenderingDescriptor : () -> MessageDescriptor<ConsentPane.Rendering> {
    /**
     * A new descriptor is built per call. Tag numbers, not list order, identify fields on the
     * wire, so button (tag 5) and secondary_button (tag 6) stay distinct even though both use
     * ButtonContent; in JSON they appear as button and secondaryButton. button_disclaimer is typed
     * HyperlinkContent instead, so its JSON key buttonDisclaimer holds a hyperlink message. Three
     * sections entries in the input decode as a three-element list in the order they were read.
     */
    override fun invoke(): MessageDescriptor<ConsentPane.Rendering> = MessageDescriptor(
        messageClass = ConsentPane.Rendering::class,
        messageCompanion = ConsentPane.Rendering.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = RenderingHeaderAssetAccessor(ConsentPane.Rendering.Companion),
                name = "header_asset",
                jsonName = "headerAsset",
                number = 1,
                type = FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
                value = RenderingHeaderAssetDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingHeaderAccessor2(ConsentPane.Rendering.Companion),
                name = "header",
                jsonName = "header",
                number = 2,
                type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                value = RenderingHeaderDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingSectionsAccessor(ConsentPane.Rendering.Companion),
                name = "sections",
                jsonName = "sections",
                number = 3,
                type = FieldDescriptor.Type.Repeated(
                    valueType = FieldDescriptor.Type.Message(
                        ConsentPane.Rendering.Section.Companion
                    )
                ),
                value = RenderingSectionsDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingButtonDisclaimerAccessor(ConsentPane.Rendering.Companion),
                name = "button_disclaimer",
                jsonName = "buttonDisclaimer",
                number = 4,
                type = FieldDescriptor.Type.Message(HyperlinkContent.Companion),
                value = RenderingButtonDisclaimerDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingButtonAccessor(ConsentPane.Rendering.Companion),
                name = "button",
                jsonName = "button",
                number = 5,
                type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                value = RenderingButtonDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingSecondaryButtonAccessor(ConsentPane.Rendering.Companion),
                name = "secondary_button",
                jsonName = "secondaryButton",
                number = 6,
                type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                value = RenderingSecondaryButtonDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingEventsAccessor(ConsentPane.Rendering.Companion),
                name = "events",
                jsonName = "events",
                number = 7,
                type = FieldDescriptor.Type.Message(ConsentPane.Rendering.Events.Companion),
                value = RenderingEventsDefault.instance
            )
        )
    )
}
