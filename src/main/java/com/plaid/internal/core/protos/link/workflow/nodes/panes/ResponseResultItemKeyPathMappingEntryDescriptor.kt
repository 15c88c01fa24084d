/*
 * Gives pbandk the schema of the entry message behind a string-to-string map: a string key as
 * field 1 and a string value as field 2, with JSON names equal to the proto names.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object ResponseResultItemKeyPathMappingEntryDescriptor :
    () -> MessageDescriptor<ResponseResultItemKeyPathMappingEntry> {
    /**
     * messageDescriptor is a property reference, so building this list does not read the
     * companion's descriptor. Each invoke returns a new descriptor object rather than a cached
     * one.
     */
    override fun invoke() = MessageDescriptor(
        messageClass = ResponseResultItemKeyPathMappingEntry::class,
        messageCompanion = ResponseResultItemKeyPathMappingEntry.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ResponseResultItemKeyPathMappingEntry.Companion::descriptor,
                name = "key",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 1,
                jsonName = "key",
                value = ResponseResultItemKeyPathMappingEntry::key
            ),
            FieldDescriptor(
                messageDescriptor = ResponseResultItemKeyPathMappingEntry.Companion::descriptor,
                name = "value",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 2,
                jsonName = "value",
                value = ResponseResultItemKeyPathMappingEntry::value
            )
        )
    )
}
