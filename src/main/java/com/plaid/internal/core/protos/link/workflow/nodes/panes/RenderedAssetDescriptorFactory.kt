/*
 * Describes RenderedAsset for pbandk: seven fields numbered 1 to 6 and 8, each with a proto name,
 * JSON name and property getter used to read its value. RenderedAsset.Companion.descriptor is
 * built lazily from this object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.wkt.Timestamp

/**
 * Serves as the lazy initializer of RenderedAsset.Companion.descriptor, so invoke runs when that
 * descriptor is first read.
 */
object RenderedAssetDescriptorFactory : () -> MessageDescriptor<RenderedAsset> {
    /**
     * id and isTemplate have hasPresence = false, so under proto3 rules their default values count
     * as unset. url, bytes and asset have hasPresence = true and oneofMember = true, so a set case
     * is tracked even at its default, and their getters return null for inactive cases. expiry and
     * dimensions are message fields tied to the Timestamp and Dimensions companions. The proto
     * name is_template differs from its JSON name isTemplate.
     */
    override fun invoke(): MessageDescriptor<RenderedAsset> = MessageDescriptor<RenderedAsset>(
        messageClass = RenderedAsset::class,
        messageCompanion = RenderedAsset,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Companion::descriptor,
                name = "id",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                jsonName = "id",
                value = RenderedAsset::id
            ),
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Companion::descriptor,
                name = "expiry",
                number = 2,
                type = FieldDescriptor.Type.Message(messageCompanion = Timestamp.Companion),
                jsonName = "expiry",
                value = RenderedAsset::expiry
            ),
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Companion::descriptor,
                name = "dimensions",
                number = 3,
                type = FieldDescriptor.Type.Message(messageCompanion = RenderedAsset.Dimensions),
                jsonName = "dimensions",
                value = RenderedAsset::dimensions
            ),
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Companion::descriptor,
                name = "is_template",
                number = 4,
                type = FieldDescriptor.Type.Primitive.Bool(hasPresence = false),
                jsonName = "isTemplate",
                value = RenderedAsset::isTemplate
            ),
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Companion::descriptor,
                name = "url",
                number = 5,
                type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                oneofMember = true,
                jsonName = "url",
                value = RenderedAsset::url
            ),
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Companion::descriptor,
                name = "bytes",
                number = 6,
                type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                oneofMember = true,
                jsonName = "bytes",
                value = RenderedAsset::bytes
            ),
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Companion::descriptor,
                name = "asset",
                number = 8,
                type = FieldDescriptor.Type.Enum(enumCompanion = SDKAsset.Companion, hasPresence = true),
                oneofMember = true,
                jsonName = "asset",
                value = RenderedAsset::asset
            )
        )
    )
}
