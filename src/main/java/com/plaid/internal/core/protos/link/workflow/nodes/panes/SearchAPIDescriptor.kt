/*
 * Declares to pbandk the six fields of the SearchAPI message: four strings and two
 * string-to-string maps. Each field is tied to a wire number, a snake_case proto name, a camelCase
 * JSON name and the property that reads it. The two map fields use the key/value layout described
 * by the entry descriptors, and SearchAPIFactory supplies blank instances.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Maps are typed as Map<String, String> here. On the wire, each pair of extra_headers (4) or
 * response_result_item_key_path_mapping (6) becomes one repeated entry message with key 1 and
 * value 2, so a map with two pairs yields two entries.
 */
object SearchAPIDescriptor : () -> MessageDescriptor<SearchAPI> {
    /**
     * A new descriptor is built per call. The field numbers 1 to 6 fix the binary encoding, so
     * renumbering a field breaks reading of data already written with the old numbers.
     */
    override fun invoke() = MessageDescriptor(
        messageClass = SearchAPI::class,
        messageCompanion = SearchAPI.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = SearchAPI.Companion::descriptor,
                name = "url_path",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 1,
                jsonName = "urlPath",
                value = SearchAPI::urlPath
            ),
            FieldDescriptor(
                messageDescriptor = SearchAPI.Companion::descriptor,
                name = "post_body",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 2,
                jsonName = "postBody",
                value = SearchAPI::postBody
            ),
            FieldDescriptor(
                messageDescriptor = SearchAPI.Companion::descriptor,
                name = "post_body_query_replacement_token",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 3,
                jsonName = "postBodyQueryReplacementToken",
                value = SearchAPI::postBodyQueryReplacementToken
            ),
            FieldDescriptor(
                messageDescriptor = SearchAPI.Companion::descriptor,
                name = "extra_headers",
                type = FieldDescriptor.Type.Map<String, String>(
                    keyType = FieldDescriptor.Type.Primitive.String(),
                    valueType = FieldDescriptor.Type.Primitive.String()
                ),
                number = 4,
                jsonName = "extraHeaders",
                value = SearchAPI::extraHeaders
            ),
            FieldDescriptor(
                messageDescriptor = SearchAPI.Companion::descriptor,
                name = "response_results_json_key",
                type = FieldDescriptor.Type.Primitive.String(),
                number = 5,
                jsonName = "responseResultsJsonKey",
                value = SearchAPI::responseResultsJsonKey
            ),
            FieldDescriptor(
                messageDescriptor = SearchAPI.Companion::descriptor,
                name = "response_result_item_key_path_mapping",
                type = FieldDescriptor.Type.Map<String, String>(
                    keyType = FieldDescriptor.Type.Primitive.String(),
                    valueType = FieldDescriptor.Type.Primitive.String()
                ),
                number = 6,
                jsonName = "responseResultItemKeyPathMapping",
                value = SearchAPI::responseResultItemKeyPathMapping
            )
        )
    )
}
