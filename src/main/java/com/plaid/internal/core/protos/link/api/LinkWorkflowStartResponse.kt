/*
 * Holds the decoded reply for starting a workflow: session id, continuation token, a next pane,
 * extra panes, a request id and an optional nested Events message listing SDK events to fire on
 * appear. It is built on the pbandk protobuf runtime, where each companion object supplies both a
 * descriptor and a decodeWith function. During decoding, readMessage calls back once per field
 * with its number and value, the callback fills local variables, and an immutable instance is
 * built at the end. The casts in decodeWith rely on the descriptor declaring the matching type for
 * each field number, so the two must be changed together. Merging is delegated to protoMergeImpl.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.plaid.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.plaid.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

/**
 * Constructor order differs from field-number order: continuationToken is field 6 but the second
 * parameter, so positional construction must follow this list, not the numbers.
 */
public data class LinkWorkflowStartResponse(
    val workflowSessionId: String = "",
    val continuationToken: String = "",
    val nextPane: PaneRendering? = null,
    val additionalPanes: kotlin.collections.List<PaneRendering> = emptyList(),
    val requestId: String = "",
    val events: Events? = null,
    override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): LinkWorkflowStartResponse = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<LinkWorkflowStartResponse> get() = Companion.descriptor
    /**
     * Computed at most once per instance and then cached; because every property is a val, the
     * cached size cannot fall out of date.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * Nested message whose only known content is the repeated on_appear list, field 1, of SDKEvent
     * messages.
     */
    public data class Events(
        val onAppear: kotlin.collections.List<SDKEvent> = emptyList(),
        override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): Events = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Events> get() = Companion.descriptor
        public override val protoSize: Int by lazy { super.protoSize }

        public companion object : pbandk.Message.Companion<Events> {
            /**
             * Created lazily on first access, so an empty Events is only allocated if some caller
             * asks for it.
             */
            public val defaultInstance by lazy { Events() }

            override fun decodeWith(u: MessageDecoder): Events {
                // Stays null until field 1 first appears, so a message with no events never
                // creates a builder.
                var onAppear: ListWithSize.Builder<SDKEvent>? = null

                // Collect each decoded field by its proto field number
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each occurrence appends its sequence in arrival order rather than
                        // replacing earlier values; for example, chunks of 2 and then 1 events
                        // give a list of 3.
                        1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply {
                            this += fieldValue as Sequence<SDKEvent>
                        }
                    }
                }
                // Turns the accumulated builder into the list stored on the message, and keeps
                // whatever readMessage returned as unknownFields.
                return Events(ListWithSize.Builder.fixed(onAppear), unknownFields)
            }

            /**
             * Passing this::descriptor hands over a property reference rather than reading the
             * value, since reading it here would re-enter the lazy initializer that is still
             * running.
             */
            override val descriptor: MessageDescriptor<Events> by lazy {
                MessageDescriptor(
                    Events::class,
                    this,
                    listOf(
                        FieldDescriptor(
                            this::descriptor,
                            "on_appear",
                            1,
                            FieldDescriptor.Type.Repeated<SDKEvent>(FieldDescriptor.Type.Message(SDKEvent.Companion)),
                            Events::onAppear,
                            jsonName = "onAppear"
                        )
                    )
                )
            }
        }
    }

    public companion object : pbandk.Message.Companion<LinkWorkflowStartResponse> {
        public val defaultInstance by lazy { LinkWorkflowStartResponse() }

        override fun decodeWith(u: MessageDecoder): LinkWorkflowStartResponse {
            // Locals start at the same defaults as the constructor, so any field missing from the
            // input keeps "" or null.
            var workflowSessionId = ""
            var continuationToken = ""
            var nextPane: PaneRendering? = null
            var additionalPanes: ListWithSize.Builder<PaneRendering>? = null
            var requestId = ""
            var events: Events? = null

            // Collect each decoded field by its proto field number
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> workflowSessionId = fieldValue as String
                    // Singular fields are plain assignments, so if a number repeats, the later
                    // value replaces the earlier one.
                    2 -> nextPane = fieldValue as PaneRendering
                    3 -> additionalPanes = (additionalPanes ?: ListWithSize.Builder()).apply {
                        this += fieldValue as Sequence<PaneRendering>
                    }
                    4 -> requestId = fieldValue as String
                    5 -> events = fieldValue as Events
                    // Field 6 is handled last here, but it feeds the second constructor argument
                    // below.
                    6 -> continuationToken = fieldValue as String
                }
            }
            // Arguments are positional and follow the constructor order, which is why
            // continuationToken comes second.
            return LinkWorkflowStartResponse(
                workflowSessionId,
                continuationToken,
                nextPane,
                ListWithSize.Builder.fixed(additionalPanes),
                requestId,
                events,
                unknownFields
            )
        }

        /**
         * Entries are listed by field number from 1 to 6. Each one ties a proto name and number to
         * a wire type, a property getter used when encoding, and a camelCase JSON name.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowStartResponse> by lazy {
            MessageDescriptor(
                LinkWorkflowStartResponse::class,
                this,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "workflow_session_id",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        LinkWorkflowStartResponse::workflowSessionId,
                        jsonName = "workflowSessionId"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "next_pane",
                        2,
                        FieldDescriptor.Type.Message(PaneRendering.Companion),
                        LinkWorkflowStartResponse::nextPane,
                        jsonName = "nextPane"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "additional_panes",
                        3,
                        FieldDescriptor.Type.Repeated<PaneRendering>(FieldDescriptor.Type.Message(PaneRendering.Companion)),
                        LinkWorkflowStartResponse::additionalPanes,
                        jsonName = "additionalPanes"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "request_id",
                        4,
                        FieldDescriptor.Type.Primitive.String(),
                        LinkWorkflowStartResponse::requestId,
                        jsonName = "requestId"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "events",
                        5,
                        FieldDescriptor.Type.Message(Events.Companion),
                        LinkWorkflowStartResponse::events,
                        jsonName = "events"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "continuation_token",
                        6,
                        FieldDescriptor.Type.Primitive.String(),
                        LinkWorkflowStartResponse::continuationToken,
                        jsonName = "continuationToken"
                    )
                )
            )
        }
    }
}
