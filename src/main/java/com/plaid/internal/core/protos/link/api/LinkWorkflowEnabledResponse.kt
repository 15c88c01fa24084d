/*
 * Holds and decodes a protobuf response made of a boolean enabled flag and a request id. The
 * lazily built descriptor ties wire field 1 to isEnabled and field 2 to requestId, and decodeWith
 * reads those numbers back into a new immutable instance, passing any other field through as
 * unknownFields. Neither field has presence, so a decoded false or "" cannot be told apart from a
 * missing field.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowEnabledResponse(
    val isEnabled: Boolean = false,
    val requestId: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached on first access; this holds because all properties are vals, so the encoded size
     * never changes.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<LinkWorkflowEnabledResponse> {
        val defaultInstance by lazy { LinkWorkflowEnabledResponse() }
        /**
         * Lazy because each field descriptor refers back to this::descriptor; its field numbers
         * must stay in step with the when branches in decodeWith.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowEnabledResponse> by lazy {
            MessageDescriptor(
                messageClass = LinkWorkflowEnabledResponse::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_enabled",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = false),
                        jsonName = "isEnabled",
                        value = LinkWorkflowEnabledResponse::isEnabled
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "request_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "requestId",
                        value = LinkWorkflowEnabledResponse::requestId
                    ),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledResponse {
            // Start at the constructor defaults, so any field absent from the input keeps false or
            // "".
            var is_enabled: Boolean = false
            var request_id: String = ""
            // Fields not handled here come back as the unknown-field map
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The cast relies on the descriptor declaring field 1 as Bool, which makes the
                    // decoder hand back a Boolean for it.
                    1 -> is_enabled = fieldValue as Boolean
                    2 -> request_id = fieldValue as String
                }
            }
            // Positional order must match the constructor: isEnabled, requestId, unknownFields.
            return LinkWorkflowEnabledResponse(is_enabled, request_id, unknownFields)
        }
    }
}
