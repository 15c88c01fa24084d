/*
 * Builds the pbandk message descriptor for SearchAndSelectPane.Rendering.Events, which maps each
 * of its four fields to a protobuf name, field number, JSON name, value type and property. Field
 * 1, on_appear, is a repeated SDKEvent list, while fields 2 to 4 each hold a single SDKEvent
 * message. Every field links back to its parent through Events.Companion::descriptor, a reference
 * that is not read while this list is built.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.Events
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object SearchAndSelectPaneEventsDescriptor : () -> MessageDescriptor<Events> {
    /**
     * On the wire a field's tag is its number shifted left three bits plus wire type 2 for
     * messages, so on_tap_no_results (4) is tag 34 and each on_appear element repeats tag 10.
     */
    override fun invoke() = MessageDescriptor(
        messageClass = Events::class,
        messageCompanion = Events.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = Events.Companion::descriptor,
                name = "on_appear",
                type = FieldDescriptor.Type.Repeated<SDKEvent>(
                    valueType = FieldDescriptor.Type.Message(SDKEvent.Companion)
                ),
                number = 1,
                jsonName = "onAppear",
                value = Events::onAppear
            ),
            FieldDescriptor(
                messageDescriptor = Events.Companion::descriptor,
                name = "on_search",
                type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                number = 2,
                jsonName = "onSearch",
                value = Events::onSearch
            ),
            FieldDescriptor(
                messageDescriptor = Events.Companion::descriptor,
                name = "on_submit",
                type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                number = 3,
                jsonName = "onSubmit",
                value = Events::onSubmit
            ),
            FieldDescriptor(
                messageDescriptor = Events.Companion::descriptor,
                name = "on_tap_no_results",
                type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                number = 4,
                jsonName = "onTapNoResults",
                value = Events::onTapNoResults
            )
        )
    )
}
