/*
 * Builds the pbandk message descriptor for ButtonWithAccordionPane.Rendering.AccordionItem,
 * listing its three message-typed fields: icon, label and detail. Each field entry pairs a getter
 * object built from the AccordionItem companion with a matching setter object, and gives its type
 * through the companion of the nested message: RenderedAssetAppearance for icon, LocalizedString
 * for label and detail. The singleton object is itself a no-argument function, so callers get the
 * descriptor by invoking it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.AccordionItemDetailGetter
import com.plaid.internal.AccordionItemDetailSetter
import com.plaid.internal.AccordionItemIconGetter
import com.plaid.internal.AccordionItemIconSetter
import com.plaid.internal.AccordionItemLabelGetter
import com.plaid.internal.AccordionItemLabelSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implementing the function type lets this object be passed wherever a descriptor supplier is
 * expected, with no instance state of its own.
 */
public object AccordionItemDescriptor : () ->
    MessageDescriptor<ButtonWithAccordionPane.Rendering.AccordionItem> {
    /**
     * Each call builds a new MessageDescriptor. The field numbers 1, 2 and 3 and the names must
     * stay as they are for encoded AccordionItem data to match, and each jsonName is the same as
     * its field name.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Rendering.AccordionItem> =
        MessageDescriptor<ButtonWithAccordionPane.Rendering.AccordionItem>(
            messageClass = ButtonWithAccordionPane.Rendering.AccordionItem::class,
            messageCompanion = ButtonWithAccordionPane.Rendering.AccordionItem,
            fields =
            listOf(
                FieldDescriptor(
                    messageDescriptor = AccordionItemIconGetter(ButtonWithAccordionPane.Rendering.AccordionItem),
                    name = "icon",
                    number = 1,
                    type = FieldDescriptor.Type.Message<RenderedAssetAppearance>(
                        messageCompanion =
                        RenderedAssetAppearance
                    ),
                    value = AccordionItemIconSetter,
                    jsonName = "icon"
                ),
                FieldDescriptor(
                    messageDescriptor = AccordionItemLabelGetter(ButtonWithAccordionPane.Rendering.AccordionItem),
                    name = "label",
                    number = 2,
                    type = FieldDescriptor.Type.Message<LocalizedString>(
                        messageCompanion =
                        LocalizedString
                    ),
                    value = AccordionItemLabelSetter,
                    jsonName = "label"
                ),
                FieldDescriptor(
                    messageDescriptor = AccordionItemDetailGetter(ButtonWithAccordionPane.Rendering.AccordionItem),
                    name = "detail",
                    number = 3,
                    type = FieldDescriptor.Type.Message<LocalizedString>(
                        messageCompanion =
                        LocalizedString
                    ),
                    value = AccordionItemDetailSetter,
                    jsonName = "detail"
                )
            )
        )
}
