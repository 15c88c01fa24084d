/*
 * Maps the six fields of SinkPane.Rendering to protobuf names, numbers, JSON names and value
 * types: an SDKResult message, three plain strings (public_token, error_json, metadata_json), an
 * Events message and a redirect_uri wrapped in the well-known StringValue message. error_json and
 * metadata_json are typed as plain strings, so this descriptor treats whatever they hold as opaque
 * text rather than as nested fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.primitives.SDKResult

/** Builds the message descriptor for [SinkPane.Rendering]. */
object SinkPaneRenderingDescriptor : () -> pbandk.MessageDescriptor<SinkPane.Rendering> {
    /**
     * Field numbers skip from 5 to 13, so redirect_uri is written under tag 106 (13 shifted left
     * three bits plus wire type 2). Because it is a StringValue message rather than a plain
     * string, an unset redirect_uri can be told apart from a set one, and in proto3 JSON the
     * wrapper is written as a bare string.
     */
    override operator fun invoke(): pbandk.MessageDescriptor<SinkPane.Rendering> = pbandk.MessageDescriptor(
        SinkPane.Rendering::class,
        messageCompanion = SinkPane.Rendering.Companion,
        fields = listOf(
            pbandk.FieldDescriptor(
                messageDescriptor = SinkPane.Rendering.Companion::descriptor,
                name = "result",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Message(
                    messageCompanion = SDKResult.Companion
                ),
                jsonName = "result",
                value = SinkPane.Rendering::result
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = SinkPane.Rendering.Companion::descriptor,
                name = "public_token",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "publicToken",
                value = SinkPane.Rendering::publicToken
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = SinkPane.Rendering.Companion::descriptor,
                name = "error_json",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "errorJson",
                value = SinkPane.Rendering::errorJson
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = SinkPane.Rendering.Companion::descriptor,
                name = "metadata_json",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "metadataJson",
                value = SinkPane.Rendering::metadataJson
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = SinkPane.Rendering.Companion::descriptor,
                name = "events",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Message(
                    messageCompanion = SinkPane.Rendering.Events.Companion
                ),
                jsonName = "events",
                value = SinkPane.Rendering::events
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = SinkPane.Rendering.Companion::descriptor,
                name = "redirect_uri",
                number = 13,
                type = pbandk.FieldDescriptor.Type.Message(
                    messageCompanion = pbandk.wkt.StringValue.Companion
                ),
                jsonName = "redirectUri",
                value = SinkPane.Rendering::redirectUri
            )
        )
    )
}
