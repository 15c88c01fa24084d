/*
 * Defines a pbandk protobuf message carrying a string id (field 1), an optional RenderedAsset
 * image (field 2) and any unknown fields kept from decoding. decodeWith seeds per-field holders
 * with defaults, hands them to the message reader, then builds the instance from what the holders
 * end up holding. The lazily built descriptor lists both fields, and plus hands merging to
 * MessageMerger.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.IdFieldAccessor
import com.plaid.internal.IdFieldOptions
import com.plaid.internal.ImageFieldAccessor
import com.plaid.internal.ImageFieldOptions
import com.plaid.internal.MessageFieldReader
import com.plaid.internal.MessageMerger
import kotlin.jvm.internal.Ref
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class GridSelectionImageItem(
    public val id: String = "",
    public val image: RenderedAsset? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GridSelectionImageItem = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<GridSelectionImageItem> get() = Companion.descriptor

    /**
     * Computed once on first access and then cached; every property is a val, so the cached size
     * is not recomputed.
     */
    override val protoSize by lazy { super.protoSize }

    public companion object : Message.Companion<GridSelectionImageItem> {
        /**
         * Built on first use, with an empty id, a null image and no unknown fields.
         */
        val defaultInstance: GridSelectionImageItem by lazy { GridSelectionImageItem() }

        override fun decodeWith(u: MessageDecoder): GridSelectionImageItem {
            // The reader stores each decoded field value into these holders
            val id = Ref.ObjectRef<String>()
            // Seeding with the constructor defaults means a field missing from the input decodes
            // to an empty id or a null image.
            id.element = ""
            val image = Ref.ObjectRef<RenderedAsset?>()
            image.element = null
            // Fields the reader does not map to id or image come back here and are kept in the
            // message.
            val unknownFields = u.readMessage(this, MessageFieldReader(id, image))

            return GridSelectionImageItem(
                id = id.element,
                image = image.element,
                unknownFields = unknownFields
            )
        }

        /**
         * Built once, on first use; 1 and 2 are the wire field numbers for id and image.
         */
        override val descriptor: MessageDescriptor<GridSelectionImageItem> by lazy {
            MessageDescriptor(
                GridSelectionImageItem::class,
                this,
                listOf(
                    FieldDescriptor(
                        IdFieldAccessor(this),
                        "id",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        IdFieldOptions.INSTANCE,
                        jsonName = "id"
                    ),
                    FieldDescriptor(
                        ImageFieldAccessor(this),
                        "image",
                        2,
                        FieldDescriptor.Type.Message(RenderedAsset.Companion),
                        ImageFieldOptions.INSTANCE,
                        jsonName = "image"
                    )
                )
            )
        }
    }
}
