/*
 * Models a protobuf message with an id, an optional expiry, optional nested Dimensions, a template
 * flag and a oneof content that is a URL, bytes or an SDKAsset. Each companion's decodeWith
 * gathers field values from a MessageDecoder into locals and then builds an immutable instance,
 * keeping unrecognised fields. Descriptors and default instances come lazily from separate factory
 * objects, and the url, bytes and asset getters expose the oneof to the descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.protoMergeImpl
import pbandk.ByteArr
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.wkt.Timestamp

public data class RenderedAsset(
    val id: String = "",
    val expiry: Timestamp? = null,
    val dimensions: Dimensions? = null,
    val isTemplate: Boolean = false,
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override fun plus(other: Message?): RenderedAsset = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<RenderedAsset> get() = Companion.descriptor

    /**
     * Computed on first access and then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Null unless content is the Url case; the descriptor reads field 5 through this, so only the
     * active oneof case yields a value.
     */
    val url: String?
        get() = (content as? Content.Url)?.value

    val bytes: ByteArr?
        get() = (content as? Content.Bytes)?.value

    val asset: SDKAsset?
        get() = (content as? Content.Asset)?.value

    /**
     * Each subclass wraps one oneof case, so at most one of url, bytes and asset is non-null at a
     * time.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class Url(url: String = "") : Content<String>(url)
        class Bytes(bytes: ByteArr = ByteArr.empty) : Content<ByteArr>(bytes)
        class Asset(asset: SDKAsset = SDKAsset.fromValue(0)) : Content<SDKAsset>(asset)
    }

    public data class Dimensions(
        val width: Int = 0,
        val height: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override fun plus(other: Message?): Dimensions = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<Dimensions> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<Dimensions> {
            /**
             * Built once, from DimensionsDefaultFactory, on first access.
             */
            public val defaultInstance: Dimensions by lazy(DimensionsDefaultFactory)

            override fun decodeWith(u: MessageDecoder): Dimensions {
                var width = 0
                var height = 0

                // readMessage hands each recognised field to the lambda and returns the rest; a
                // field absent from the input keeps its zero default.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> width = fieldValue as Int
                        2 -> height = fieldValue as Int
                    }
                }
                return Dimensions(width, height, unknownFields)
            }

            override val descriptor: MessageDescriptor<Dimensions> by lazy(DimensionsDescriptorFactory)
        }
    }

    public companion object : Message.Companion<RenderedAsset> {
        public val defaultInstance: RenderedAsset by lazy(RenderedAssetDefaultFactory)

        override fun decodeWith(u: MessageDecoder): RenderedAsset {
            var id = ""
            var expiry: Timestamp? = null
            var dimensions: Dimensions? = null
            var isTemplate = false
            var content: Content<*>? = null

            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> id = fieldValue as String
                    2 -> expiry = fieldValue as Timestamp
                    3 -> dimensions = fieldValue as Dimensions
                    4 -> isTemplate = fieldValue as Boolean
                    // Fields 5, 6 and 8 all overwrite the same content variable, so when several
                    // arrive the last one read wins.
                    5 -> content = Content.Url(fieldValue as String)
                    6 -> content = Content.Bytes(fieldValue as ByteArr)
                    8 -> content = Content.Asset(fieldValue as SDKAsset)
                }
            }
            return RenderedAsset(id, expiry, dimensions, isTemplate, content, unknownFields)
        }

        override val descriptor: MessageDescriptor<RenderedAsset> by lazy(RenderedAssetDescriptorFactory)
    }
}
