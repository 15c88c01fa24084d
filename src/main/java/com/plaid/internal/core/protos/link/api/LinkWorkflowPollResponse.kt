/*
 * Models a protobuf message for a link workflow poll reply, built on pbandk. It carries two string
 * ids and an optional oneof response whose single shown case wraps an OAuth redirect completion
 * flag. Each message class hands merging to MessageMerger and builds its field descriptor lazily,
 * on first use. Decoding seeds Ref holders with defaults and passes them to a decoder callback
 * through readMessage. The instance is then built from whatever values the callback left in the
 * holders.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.LinkWorkflowPollResponseDecoder
import com.plaid.internal.MessageMerger
import com.plaid.internal.OAuthRedirectCompleteDecoder

import kotlin.jvm.internal.Ref

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowPollResponse (
    val workflowSessionId: String = "",
    val requestId: String = "",
    val response: Response<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * The merge logic is not here but in MessageMerger; other is nullable under the Message
     * contract, so the merger receives it as given.
     */
    override operator fun plus(other: Message?): LinkWorkflowPollResponse = MessageMerger.mergeLinkWorkflowPollResponse(this, other)
    override val descriptor: MessageDescriptor<LinkWorkflowPollResponse> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which holds because every property is a val fixed
     * at construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Yields the wrapped value only when response holds this case, and null when response is null;
     * descriptor field 3 reads through this accessor, not through response.
     */
    val oauthRedirectComplete: OAuthRedirectComplete?
        get() = (response as? Response.OauthRedirectComplete)?.value

    /**
     * A oneof holder: response carries at most one case at a time, and null means no case was set.
     */
    sealed class Response<V>(value: V) : Message.OneOf<V>(value) {

        class OauthRedirectComplete(oauthRedirectComplete: OAuthRedirectComplete) : Response<OAuthRedirectComplete>(oauthRedirectComplete)
    }

    data class OAuthRedirectComplete (
        val isComplete: Boolean = false,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override operator fun plus(other: Message?): OAuthRedirectComplete = MessageMerger.mergeOAuthRedirectComplete(this, other)
        override val descriptor: MessageDescriptor<OAuthRedirectComplete> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<OAuthRedirectComplete> {
            override val descriptor: MessageDescriptor<OAuthRedirectComplete> by lazy {
                MessageDescriptor(
                    OAuthRedirectComplete::class,
                    this,
                    listOf(
                        FieldDescriptor(
                            this::descriptor,
                            "is_complete",
                            1,
                            FieldDescriptor.Type.Primitive.Bool(),
                            OAuthRedirectComplete::isComplete,
                            false,
                            "isComplete"
                        )
                    )
                )
            }

            // The decoder callback stores the read field value in the ref
            override fun decodeWith(u: MessageDecoder): OAuthRedirectComplete {
                val isComplete = Ref.BooleanRef()
                // Seeded with false so a payload that omits field 1 still decodes with isComplete
                // false.
                isComplete.element = false
                val unknownFields = u.readMessage(this, OAuthRedirectCompleteDecoder(isComplete))
                // Unknown fields returned by readMessage are stored on the instance rather than
                // dropped.
                return OAuthRedirectComplete(isComplete.element, unknownFields)
            }

            /**
             * An instance with every field at its default, created once on first access.
             */
            val defaultInstance: OAuthRedirectComplete by lazy { OAuthRedirectComplete() }
        }
    }

    companion object : Message.Companion<LinkWorkflowPollResponse> {
        override val descriptor: MessageDescriptor<LinkWorkflowPollResponse> by lazy {
            // Field 3 is the only descriptor passed true as its sixth argument, and it is bound to
            // the oauthRedirectComplete accessor rather than the response property itself.
            MessageDescriptor(
                LinkWorkflowPollResponse::class,
                this,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "workflow_session_id",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        LinkWorkflowPollResponse::workflowSessionId,
                        false,
                        "workflowSessionId"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "request_id",
                        2,
                        FieldDescriptor.Type.Primitive.String(),
                        LinkWorkflowPollResponse::requestId,
                        false,
                        "requestId"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "oauth_redirect_complete",
                        3,
                        FieldDescriptor.Type.Message(OAuthRedirectComplete.Companion),
                        LinkWorkflowPollResponse::oauthRedirectComplete,
                        true,
                        "oauthRedirectComplete"
                    )
                )
            )
        }

        // The decoder callback stores the read field values in the refs
        override fun decodeWith(u: MessageDecoder): LinkWorkflowPollResponse {
            val workflowSessionId = Ref.ObjectRef<String>()
            // Both ids start as empty strings, so any id absent from the payload decodes as an
            // empty string.
            workflowSessionId.element = ""
            val requestId = Ref.ObjectRef<String>()
            requestId.element = ""
            val response = Ref.ObjectRef<Response<*>?>()
            // Starts as null and stays null unless the callback records a oneof case, in which
            // case oauthRedirectComplete then returns that value.
            response.element = null
            val unknownFields = u.readMessage(this, LinkWorkflowPollResponseDecoder(workflowSessionId, requestId, response))
            return LinkWorkflowPollResponse(workflowSessionId.element, requestId.element, response.element, unknownFields)
        }

        /**
         * Every field takes its default here: empty ids, a null response and no unknown fields.
         */
        val defaultInstance: LinkWorkflowPollResponse by lazy { LinkWorkflowPollResponse() }
    }
}
