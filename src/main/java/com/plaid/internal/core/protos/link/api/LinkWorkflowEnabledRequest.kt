/*
 * Holds and decodes a protobuf request made of a unique link request id and an optional oneof
 * configuration whose only case is a query string. The companion's lazily built descriptor maps
 * wire field 1 to the queryString getter and field 3 to uniqueLinkRequestId. decodeWith switches
 * on those same numbers to build a new immutable instance and keeps every other field as
 * unknownFields.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowEnabledRequest(
    val uniqueLinkRequestId: String = "",
    val configuration: Configuration<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Returns null when configuration is null, while QueryString("") yields "", so an empty query
     * string stays distinct from an unset oneof.
     */
    val queryString: String? get() = (configuration as? Configuration.QueryString)?.value

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Each subclass wraps the value of one oneof case, so the single configuration property can
     * hold at most one case at a time.
     */
    sealed class Configuration<V>(value: V) : Message.OneOf<V>(value) {
        class QueryString(queryString: String = "") : Configuration<String>(queryString)
    }

    override val descriptor get() = Companion.descriptor
    /**
     * Computed once per instance on first access; the cached size stays correct because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<LinkWorkflowEnabledRequest> {
        val defaultInstance by lazy { LinkWorkflowEnabledRequest() }
        /**
         * Lazy because each field descriptor points back to this::descriptor; the field numbers
         * listed here must match the ones decodeWith switches on.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowEnabledRequest> by lazy {
            MessageDescriptor(
                messageClass = LinkWorkflowEnabledRequest::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "query_string",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        oneofMember = true,
                        jsonName = "queryString",
                        value = LinkWorkflowEnabledRequest::queryString
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "unique_link_request_id",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "uniqueLinkRequestId",
                        value = LinkWorkflowEnabledRequest::uniqueLinkRequestId
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledRequest {
            // These defaults match the constructor's, so a message without field 3 decodes to ""
            // and one without field 1 leaves configuration null.
            var unique_link_request_id: String = ""
            var configuration: Configuration<*>? = null

            // Fields not handled here come back as the unknown-field map
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // If field 1 occurs more than once, each occurrence replaces the previous one,
                    // so the last value read wins.
                    1 -> configuration = Configuration.QueryString(fieldValue as String)
                    3 -> unique_link_request_id = fieldValue as String
                }
            }
            // Arguments are positional and follow the constructor's order: id, configuration,
            // unknown fields.
            return LinkWorkflowEnabledRequest(unique_link_request_id, configuration, unknownFields)
        }
    }
}
