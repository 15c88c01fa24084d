/*
 * Builds the pbandk message descriptor for a list item in an ordered-list pane, so the serializer
 * can find, read and name its two embedded fields. Each field pairs an accessor built from the
 * ListItem companion with a property object, and gives its wire number and JSON name.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.DetailProperty
import com.plaid.internal.LabelProperty
import com.plaid.internal.ListItemDetailAccessor
import com.plaid.internal.ListItemLabelAccessor

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

internal object ListItemDescriptor : () -> MessageDescriptor<OrderedListPane.Rendering.ListItem> {
    /**
     * Each call builds a new descriptor. Label is field 1 and detail is field 2, both
     * LocalizedString messages outside any oneof, and each JSON name matches its field name.
     */
    public override operator fun invoke(): MessageDescriptor<OrderedListPane.Rendering.ListItem> = MessageDescriptor(
        messageClass = OrderedListPane.Rendering.ListItem::class,
        messageCompanion = OrderedListPane.Rendering.ListItem.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ListItemLabelAccessor(OrderedListPane.Rendering.ListItem),
                value = LabelProperty,
                name = "label",
                number = 1,
                type = Type.Message(LocalizedString.Companion),
                oneofMember = false,
                jsonName = "label"
            ),
            FieldDescriptor(
                messageDescriptor = ListItemDetailAccessor(OrderedListPane.Rendering.ListItem),
                value = DetailProperty,
                name = "detail",
                number = 2,
                type = Type.Message(LocalizedString.Companion),
                oneofMember = false,
                jsonName = "detail"
            )
        )
    )
}
