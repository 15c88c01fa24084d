/*
 * Describes the Dimensions message for pbandk: its class, its companion, and two uint32 fields,
 * width as 1 and height as 2. Each field's value is read through a property reference, and
 * Dimensions.Companion.descriptor is built lazily from this object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object DimensionsDescriptorFactory : () -> MessageDescriptor<RenderedAsset.Dimensions> {
    /**
     * Each field points back through Companion::descriptor as a reference, not a value, so
     * building this descriptor does not read the lazy property it is initializing.
     */
    override fun invoke(): MessageDescriptor<RenderedAsset.Dimensions> = MessageDescriptor<RenderedAsset.Dimensions>(
        messageClass = RenderedAsset.Dimensions::class,
        messageCompanion = RenderedAsset.Dimensions,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Dimensions.Companion::descriptor,
                name = "width",
                number = 1,
                type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                jsonName = "width",
                value = RenderedAsset.Dimensions::width
            ),
            FieldDescriptor(
                messageDescriptor = RenderedAsset.Dimensions.Companion::descriptor,
                name = "height",
                number = 2,
                type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                jsonName = "height",
                value = RenderedAsset.Dimensions::height
            )
        )
    )
}
