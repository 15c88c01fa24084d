/*
 * Describes the ordered list pane's Rendering message to pbandk as seven fields, tagged 1 through
 * 7 with no gaps. They are the institution, the header asset, the header, the events, a repeated
 * list of ListItem messages, a disclaimer and a button. Each entry links the proto name, the
 * camelCase JSON key, the wire tag and the nested message companion. Each takes its
 * messageDescriptor from an accessor built around the Rendering companion and its value from a
 * property object, both imported from com.plaid.internal.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonAccessor2
import com.plaid.internal.ButtonProperty
import com.plaid.internal.DisclaimerAccessor
import com.plaid.internal.DisclaimerProperty
import com.plaid.internal.EventsProperty
import com.plaid.internal.HeaderAssetAccessor
import com.plaid.internal.HeaderAssetProperty
import com.plaid.internal.HeaderProperty
import com.plaid.internal.InstitutionProperty
import com.plaid.internal.ItemsProperty
import com.plaid.internal.RenderingEventsAccessor2
import com.plaid.internal.RenderingHeaderAccessor
import com.plaid.internal.RenderingInstitutionAccessor
import com.plaid.internal.RenderingItemsAccessor

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

/**
 * Internal like the other ordered list pane objects. As a Kotlin object, the singleton itself is
 * the () -> MessageDescriptor callable.
 */
internal object OrderedListPaneRenderingDescriptor : () -> MessageDescriptor<OrderedListPane.Rendering> {
    /**
     * items (tag 5) is the only repeated field: each tag-5 record on the wire adds one ListItem,
     * so three records decode to a three-item list in arrival order. header and disclaimer share
     * LocalizedString, so only their tags 3 and 6 separate them. events points at
     * Rendering.Events, whose two fields are listed by OrderedListPaneEventsDescriptor.
     */
    public override operator fun invoke(): MessageDescriptor<OrderedListPane.Rendering> = MessageDescriptor(
        messageClass = OrderedListPane.Rendering::class,
        messageCompanion = OrderedListPane.Rendering.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = RenderingInstitutionAccessor(OrderedListPane.Rendering),
                value = InstitutionProperty,
                name = "institution",
                number = 1,
                type = Type.Message(RenderedInstitution.Companion),
                oneofMember = false,
                jsonName = "institution"
            ),
            FieldDescriptor(
                messageDescriptor = HeaderAssetAccessor(OrderedListPane.Rendering),
                value = HeaderAssetProperty,
                name = "header_asset",
                number = 2,
                type = Type.Message(RenderedAssetAppearance.Companion),
                oneofMember = false,
                jsonName = "headerAsset"
            ),
            FieldDescriptor(
                messageDescriptor = RenderingHeaderAccessor(OrderedListPane.Rendering),
                value = HeaderProperty,
                name = "header",
                number = 3,
                type = Type.Message(LocalizedString.Companion),
                oneofMember = false,
                jsonName = "header"
            ),
            FieldDescriptor(
                messageDescriptor = RenderingEventsAccessor2(OrderedListPane.Rendering),
                value = EventsProperty,
                name = "events",
                number = 4,
                type = Type.Message(OrderedListPane.Rendering.Events.Companion),
                oneofMember = false,
                jsonName = "events"
            ),
            FieldDescriptor(
                messageDescriptor = RenderingItemsAccessor(OrderedListPane.Rendering),
                value = ItemsProperty,
                name = "items",
                number = 5,
                type = Type.Repeated(Type.Message(OrderedListPane.Rendering.ListItem.Companion)),
                oneofMember = false,
                jsonName = "items"
            ),
            FieldDescriptor(
                messageDescriptor = DisclaimerAccessor(OrderedListPane.Rendering),
                value = DisclaimerProperty,
                name = "disclaimer",
                number = 6,
                type = Type.Message(LocalizedString.Companion),
                oneofMember = false,
                jsonName = "disclaimer"
            ),
            FieldDescriptor(
                messageDescriptor = ButtonAccessor2(OrderedListPane.Rendering),
                value = ButtonProperty,
                name = "button",
                number = 7,
                type = Type.Message(ButtonContent.Companion),
                oneofMember = false,
                jsonName = "button"
            )
        )
    )
}
