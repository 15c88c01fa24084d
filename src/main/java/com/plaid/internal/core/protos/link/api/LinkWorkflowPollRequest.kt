/*
 * Protobuf message for polling a Link workflow, built on pbandk: it holds a session id string and
 * an optional oneof, poll, whose one case wraps a nested OAuthRedirectComplete message carrying an
 * OAuth state id. Each companion's decodeWith reads fields by number into locals and then builds
 * an immutable instance. Lazily built descriptors map field numbers to proto names, types, getters
 * and JSON names for the library to use. Merging through plus is handed to protoMergeImpl.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowPollRequest(
    val workflowSessionId: String = "",
    val poll: Poll<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/**
	 * Oneof holder: the case subclass chosen records which field was set, and value holds its
	 * payload.
	 */
	sealed class Poll<V : Any>(value: V) : Message.OneOf<V>(value) {
		/**
		 * Field 2 is the oneof's only case.
		 */
		class OauthRedirectComplete(oauthRedirectComplete: OAuthRedirectComplete) : Poll<OAuthRedirectComplete>(oauthRedirectComplete)
	}

	/**
	 * Safe cast, so this is null when poll is unset.
	 */
	val oauthRedirectComplete get() = (poll as? Poll.OauthRedirectComplete)?.value

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Computed once per instance; this works because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<LinkWorkflowPollRequest> {
        val defaultInstance by lazy { LinkWorkflowPollRequest() }

        override fun decodeWith(u: MessageDecoder): LinkWorkflowPollRequest {
			var workflowSessionId = ""
			var poll: Poll<*>? = null

			// Called once per field read; whatever readMessage returns is kept as unknownFields.
			val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
				when (fieldNumber) {
					1 -> workflowSessionId = fieldValue as String
					// If field 2 appears more than once, the last value read replaces the earlier
					// ones.
					2 -> poll = Poll.OauthRedirectComplete(fieldValue as OAuthRedirectComplete)
					else -> Unit
				}
			}

			return LinkWorkflowPollRequest(workflowSessionId, poll, unknownFields)
		}

        /**
         * The true argument on field 2 marks it as a oneof member. Its getter is
         * oauthRedirectComplete, so an unset poll reads as null.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowPollRequest> by lazy {
            MessageDescriptor(
                LinkWorkflowPollRequest::class,
                this,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "workflow_session_id",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        LinkWorkflowPollRequest::workflowSessionId,
                        jsonName = "workflowSessionId"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "oauth_redirect_complete",
                        2,
                        FieldDescriptor.Type.Message(OAuthRedirectComplete),
                        LinkWorkflowPollRequest::oauthRedirectComplete,
                        true,
                        "oauthRedirectComplete"
                    )
                )
            )
        }
    }

    /**
     * Payload of the OAuth redirect case; its single field 1 is a string that defaults to empty.
     */
    data class OAuthRedirectComplete(
        val oauthStateId: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }
        companion object : Message.Companion<OAuthRedirectComplete> {
            val defaultInstance by lazy { OAuthRedirectComplete() }

            /**
             * Same decoding pattern as the outer message: fields other than 1 are skipped here.
             */
            override fun decodeWith(u: MessageDecoder): OAuthRedirectComplete {
				var oauthStateId = ""
				val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
					when (fieldNumber) {
						1 -> oauthStateId = fieldValue as String
						else -> Unit
					}
				}
				return OAuthRedirectComplete(oauthStateId, unknownFields)
			}

            override val descriptor: MessageDescriptor<OAuthRedirectComplete> by lazy {
                MessageDescriptor(
                    OAuthRedirectComplete::class,
                    this,
                    listOf(
                        FieldDescriptor(
                            this::descriptor,
                            "oauth_state_id",
                            1,
                            FieldDescriptor.Type.Primitive.String(),
                            OAuthRedirectComplete::oauthStateId,
                            jsonName = "oauthStateId"
                        )
                    )
                )
            }
        }
    }
}
