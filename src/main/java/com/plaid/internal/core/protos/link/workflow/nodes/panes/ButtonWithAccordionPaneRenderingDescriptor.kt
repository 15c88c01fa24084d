/*
 * Builds the pbandk descriptor for ButtonWithAccordionPane.Rendering. Its fields are institution,
 * header asset, header, a repeated list of AccordionItem messages, primary and secondary buttons,
 * a button disclaimer and the nested Events message. No field is a oneof member, so each single
 * message is present or absent on its own, and items can hold any number of entries. The list runs
 * in field-number order, 2 to 8 and then secondary_button at 10; numbers 1 and 9 have no entry.
 * The numbering differs from ButtonPane.Rendering (header_asset is 3 here and 4 there), so the two
 * messages do not share a wire layout.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.RenderingButtonGetter
import com.plaid.internal.RenderingButtonDisclaimerGetter2
import com.plaid.internal.RenderingButtonDisclaimerSetter3
import com.plaid.internal.RenderingButtonSetter3
import com.plaid.internal.RenderingEventsGetter3
import com.plaid.internal.RenderingEventsSetter3
import com.plaid.internal.RenderingHeaderAssetGetter3
import com.plaid.internal.RenderingHeaderAssetSetter
import com.plaid.internal.RenderingHeaderGetter
import com.plaid.internal.RenderingHeaderSetter
import com.plaid.internal.RenderingInstitutionGetter2
import com.plaid.internal.RenderingInstitutionSetter2
import com.plaid.internal.RenderingItemsGetter
import com.plaid.internal.RenderingItemsSetter
import com.plaid.internal.RenderingSecondaryButtonGetter3
import com.plaid.internal.RenderingSecondaryButtonSetter3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Public singleton of type () -> MessageDescriptor; calling
 * ButtonWithAccordionPaneRenderingDescriptor() returns the descriptor.
 */
public object ButtonWithAccordionPaneRenderingDescriptor : () ->
    MessageDescriptor<ButtonWithAccordionPane.Rendering> {
    /**
     * Each call builds a new descriptor. Every entry pairs a getter object, created with the
     * Rendering companion and placed in the messageDescriptor slot, with a setter in the value
     * slot. items is the only repeated field: Type.Repeated wraps the AccordionItem message type,
     * so each element is decoded as its own AccordionItem. button and secondary_button both use
     * ButtonContent, so only their numbers (6 and 10) separate them. jsonName is the
     * lowerCamelCase form of name, so button_disclaimer becomes buttonDisclaimer. Any added field
     * needs a number not already used in this list.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Rendering> =
        MessageDescriptor<ButtonWithAccordionPane.Rendering>(
            messageClass = ButtonWithAccordionPane.Rendering::class,
            messageCompanion = ButtonWithAccordionPane.Rendering,
            fields =
            listOf(
                FieldDescriptor(
                    messageDescriptor = RenderingInstitutionGetter2(ButtonWithAccordionPane.Rendering),
                    name = "institution",
                    number = 2,
                    type = FieldDescriptor.Type.Message<RenderedInstitution>(
                        messageCompanion =
                        RenderedInstitution
                    ),
                    value = RenderingInstitutionSetter2,
                    jsonName = "institution"
                ),
                FieldDescriptor(
                    messageDescriptor = RenderingHeaderAssetGetter3(ButtonWithAccordionPane.Rendering),
                    name = "header_asset",
                    number = 3,
                    type = FieldDescriptor.Type.Message<RenderedAssetAppearance>(
                        messageCompanion =
                        RenderedAssetAppearance
                    ),
                    value = RenderingHeaderAssetSetter,
                    jsonName = "headerAsset"
                ),
                FieldDescriptor(
                    messageDescriptor = RenderingHeaderGetter(ButtonWithAccordionPane.Rendering),
                    name = "header",
                    number = 4,
                    type = FieldDescriptor.Type.Message<LocalizedString>(
                        messageCompanion =
                        LocalizedString
                    ),
                    value = RenderingHeaderSetter,
                    jsonName = "header"
                ),
                FieldDescriptor(
                    messageDescriptor = RenderingItemsGetter(ButtonWithAccordionPane.Rendering),
                    name = "items",
                    number = 5,
                    type = FieldDescriptor.Type.Repeated<ButtonWithAccordionPane.Rendering.AccordionItem>(
                        valueType =
                        FieldDescriptor.Type.Message<ButtonWithAccordionPane.Rendering.AccordionItem>(
                            messageCompanion =
                            ButtonWithAccordionPane.Rendering.AccordionItem
                        )
                    ),
                    value = RenderingItemsSetter,
                    jsonName = "items"
                ),
                FieldDescriptor(
                    messageDescriptor = RenderingButtonGetter(ButtonWithAccordionPane.Rendering),
                    name = "button",
                    number = 6,
                    type = FieldDescriptor.Type.Message<ButtonContent>(messageCompanion = ButtonContent),
                    value = RenderingButtonSetter3,
                    jsonName = "button"
                ),
                FieldDescriptor(
                    messageDescriptor = RenderingButtonDisclaimerGetter2(ButtonWithAccordionPane.Rendering),
                    name = "button_disclaimer",
                    number = 7,
                    type = FieldDescriptor.Type.Message<HyperlinkContent>(messageCompanion = HyperlinkContent),
                    value = RenderingButtonDisclaimerSetter3,
                    jsonName = "buttonDisclaimer"
                ),
                FieldDescriptor(
                    messageDescriptor = RenderingEventsGetter3(ButtonWithAccordionPane.Rendering),
                    name = "events",
                    number = 8,
                    type = FieldDescriptor.Type.Message<ButtonWithAccordionPane.Rendering.Events>(
                        messageCompanion =
                        ButtonWithAccordionPane.Rendering.Events
                    ),
                    value = RenderingEventsSetter3,
                    jsonName = "events"
                ),
                FieldDescriptor(
                    messageDescriptor = RenderingSecondaryButtonGetter3(ButtonWithAccordionPane.Rendering),
                    name = "secondary_button",
                    number = 10,
                    type = FieldDescriptor.Type.Message<ButtonContent>(messageCompanion = ButtonContent),
                    value = RenderingSecondaryButtonSetter3,
                    jsonName = "secondaryButton"
                )
            )
        )
}
