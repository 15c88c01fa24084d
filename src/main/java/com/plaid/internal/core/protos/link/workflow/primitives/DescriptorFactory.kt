/*
 * Builds the pbandk message descriptor for LinkTokenConfiguration. It lists the three string
 * fields, each with its proto name, field number and JSON name. Each field is paired with a setter
 * object and with an accessor bound to the message companion. The companion passes this object to
 * kotlin.lazy, so with lazy's default synchronized mode the descriptor is built at most once.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.LinkOpenIdAccessor
import com.plaid.internal.LinkOpenIdSetter
import com.plaid.internal.LinkPersistentIdAccessor
import com.plaid.internal.LinkPersistentIdSetter
import com.plaid.internal.LinkTokenAccessor
import com.plaid.internal.LinkTokenSetter2
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implementing a no-argument function type lets this object be handed straight to kotlin.lazy as
 * the initializer.
 */
internal object DescriptorFactory : () -> MessageDescriptor<LinkTokenConfiguration> {
    override fun invoke(): MessageDescriptor<LinkTokenConfiguration> {
        // Each entry ties the snake_case proto name and field number to the camelCase JSON name of
        // the same property, with numbers 1 to 3 in declaration order.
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
