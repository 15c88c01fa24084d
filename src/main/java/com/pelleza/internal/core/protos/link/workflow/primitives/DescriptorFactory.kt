package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.LinkOpenIdAccessor
import com.pelleza.internal.LinkOpenIdSetter
import com.pelleza.internal.LinkPersistentIdAccessor
import com.pelleza.internal.LinkPersistentIdSetter
import com.pelleza.internal.LinkTokenAccessor
import com.pelleza.internal.LinkTokenSetter2
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object DescriptorFactory : () -> MessageDescriptor<LinkTokenConfiguration> {
    override fun invoke(): MessageDescriptor<LinkTokenConfiguration> {
        return MessageDescriptor<LinkTokenConfiguration>(
            messageClass = LinkTokenConfiguration::class,
            messageCompanion = LinkTokenConfiguration.Companion,
            fields = listOf(
                FieldDescriptor(
                    name = "link_token",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "linkToken",
                    value = LinkTokenSetter2,
                    messageDescriptor = LinkTokenAccessor(LinkTokenConfiguration.Companion)
                ),
                FieldDescriptor(
                    name = "link_open_id",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "linkOpenId",
                    value = LinkOpenIdSetter,
                    messageDescriptor = LinkOpenIdAccessor(LinkTokenConfiguration.Companion)
                ),
                FieldDescriptor(
                    name = "link_persistent_id",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "linkPersistentId",
                    value = LinkPersistentIdSetter,
                    messageDescriptor = LinkPersistentIdAccessor(LinkTokenConfiguration.Companion)
                )
            )
        )
    }
}
