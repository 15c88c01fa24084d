/*
 * Maps the six fields of SearchAndSelectPane.Rendering to their protobuf names, numbers, JSON
 * names, value types and properties for pbandk's encoding, decoding and JSON handling.
 * initial_items is a repeated ListItem list, and search_api, title, search_no_results,
 * search_no_results_button and events are single messages of the types named in each entry. Field
 * numbers run 1 to 5 and then jump to 12, so numbers 6 to 11 on the wire match none of these
 * properties. In proto3 JSON a parser accepts either the name or the jsonName, such as
 * search_no_results_button or searchNoResultsButton.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Lazily builds the descriptor of SearchAndSelectPane.Rendering.
object SearchAndSelectPaneRenderingDescriptor : () -> MessageDescriptor<SearchAndSelectPane.Rendering> {
    /**
     * Each entry's number must stay as it is, because the number and not the order in this list
     * identifies a field in encoded bytes: events at 12 is written with tag 98 (12 shifted left
     * three bits plus wire type 2), and renumbering it would stop bytes encoded with 12 from
     * reaching this property.
     */
    override fun invoke(): MessageDescriptor<SearchAndSelectPane.Rendering> = MessageDescriptor(
        messageClass = SearchAndSelectPane.Rendering::class,
        messageCompanion = SearchAndSelectPane.Rendering.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = SearchAndSelectPane.Rendering.Companion::descriptor,
                jsonName = "initialItems",
                name = "initial_items",
                number = 1,
                type = FieldDescriptor.Type.Repeated<ListItem>(
                    valueType = FieldDescriptor.Type.Message(messageCompanion = ListItem.Companion)
                ),
                value = SearchAndSelectPane.Rendering::initialItems
            ),
            FieldDescriptor(
                messageDescriptor = SearchAndSelectPane.Rendering.Companion::descriptor,
                jsonName = "searchApi",
                name = "search_api",
                number = 2,
                type = FieldDescriptor.Type.Message(messageCompanion = SearchAndSelectPane.Rendering.SearchAPI.Companion),
                value = SearchAndSelectPane.Rendering::searchApi
            ),
            FieldDescriptor(
                messageDescriptor = SearchAndSelectPane.Rendering.Companion::descriptor,
                jsonName = "title",
                name = "title",
                number = 3,
                type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                value = SearchAndSelectPane.Rendering::title
            ),
            FieldDescriptor(
                messageDescriptor = SearchAndSelectPane.Rendering.Companion::descriptor,
                jsonName = "searchNoResults",
                name = "search_no_results",
                number = 4,
                type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                value = SearchAndSelectPane.Rendering::searchNoResults
            ),
            FieldDescriptor(
                messageDescriptor = SearchAndSelectPane.Rendering.Companion::descriptor,
                jsonName = "searchNoResultsButton",
                name = "search_no_results_button",
                number = 5,
                type = FieldDescriptor.Type.Message(messageCompanion = ButtonContent.Companion),
                value = SearchAndSelectPane.Rendering::searchNoResultsButton
            ),
            FieldDescriptor(
                messageDescriptor = SearchAndSelectPane.Rendering.Companion::descriptor,
                jsonName = "events",
                name = "events",
                number = 12,
                type = FieldDescriptor.Type.Message(messageCompanion = SearchAndSelectPane.Rendering.Events.Companion),
                value = SearchAndSelectPane.Rendering::events
            )
        )
    )
}
