/*
 * Describes the key/value entry message of a string-to-string map so pbandk can encode, decode and
 * JSON-map each entry; ExtraHeadersEntryFactory supplies the blank instances it fills.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object ExtraHeadersEntryDescriptor : () -> MessageDescriptor<ExtraHeadersEntry> {
    /**
     * Each call builds a new descriptor. Numbers 1 and 2 match the protobuf map-entry layout, so a
     * pair "A" to "b" is written as field 1 = "A" and field 2 = "b".
     */
    override fun invoke() = MessageDescriptor(
        messageClass = ExtraHeadersEntry::class,
        messageCompanion = ExtraHeadersEntry.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ExtraHeadersEntry.Companion::descriptor,
                name = "key",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 1,
                jsonName = "key",
                value = ExtraHeadersEntry::key
            ),
            FieldDescriptor(
                messageDescriptor = ExtraHeadersEntry.Companion::descriptor,
                name = "value",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 2,
                jsonName = "value",
                value = ExtraHeadersEntry::value
            )
        )
    )
}
