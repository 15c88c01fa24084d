/*
 * Defines a protobuf request message, built on the pbandk runtime, that carries repeated legacy
 * analytics entries, a workflow session id string and repeated workflow events, along with the
 * nested messages those entries use. Every message follows the same pattern. Its companion lazily
 * builds a descriptor that maps proto field names and wire numbers to Kotlin properties. Its
 * decodeWith hands Ref holders to a separate decoder object and then builds the data class from
 * the holders' values once reading ends. LegacyAnalytics and Event each model a oneof as a sealed
 * Data class, with one nullable accessor per branch. Event's branches wrap the ActionOverride,
 * Back and ClientOpenDelay messages declared alongside it.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.ActionOverrideDecoder
import com.plaid.internal.BackDecoder
import com.plaid.internal.ClientOpenDelayDecoder
import com.plaid.internal.EventDecoder
import com.plaid.internal.LegacyAnalyticsDecoder
import com.plaid.internal.LinkWorkflowEventRequestDecoder
import com.plaid.internal.MessageMerger
import com.plaid.internal.core.protos.analytical.LinkAnalyticsEvents
import com.plaid.internal.core.protos.analytical.LinkAnalyticsLogExperimentHit
import com.plaid.internal.core.protos.analytical.LinkAnalyticsOpenDetails
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import kotlin.jvm.internal.Ref
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Top-level request, decoded by the companion's decodeWith and described by its descriptor; every
 * parameter has a default, so the no-argument constructor yields the same values as
 * defaultInstance.
 */
data class LinkWorkflowEventRequest(
    val legacyAnalytics: List<LegacyAnalytics> = emptyList(),
    val workflowSessionId: String = "",
    val events: List<Event> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * Merging is delegated to MessageMerger, and the declared return type narrows the generic
     * Message result to this class so callers can chain without casting.
     */
    override operator fun plus(other: Message?): LinkWorkflowEventRequest = MessageMerger.merge(this, other)
    /**
     * Delegates to the companion's lazy descriptor, so all instances share one descriptor object
     * that is built on first use rather than one per instance.
     */
    override val descriptor: MessageDescriptor<LinkWorkflowEventRequest> get() = Companion.descriptor
    /**
     * The encoded size comes from the pbandk base implementation and is cached on first access;
     * because every constructor property is a val, later reads return the stored number without
     * walking the fields again.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Wrapper for one legacy analytics payload; it holds at most one of three analytics message
     * kinds, selected by the data oneof, or none when data is null.
     */
    data class LegacyAnalytics(
        val data: Data<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?): LegacyAnalytics = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<LegacyAnalytics> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * Sealed oneof holder: one Data instance can carry only one branch, so setting the oneof
         * to LinkEvents automatically means the other two accessors read null.
         */
        sealed class Data<V: Any>(value: V): Message.OneOf<V>(value) {
            class LinkEvents(linkEvents: LinkAnalyticsEvents): Data<LinkAnalyticsEvents>(linkEvents)
            class LinkOpenDetails(linkOpenDetails: LinkAnalyticsOpenDetails): Data<LinkAnalyticsOpenDetails>(linkOpenDetails)
            class LogExperimentHit(logExperimentHit: LinkAnalyticsLogExperimentHit): Data<LinkAnalyticsLogExperimentHit>(logExperimentHit)
        }

        /**
         * Safe cast returns null when data is null or holds another branch; for example, data =
         * Data.LinkOpenDetails(d) makes linkEvents null and linkOpenDetails return d.
         */
        val linkEvents: LinkAnalyticsEvents? get() = (data as? Data.LinkEvents)?.value

        val linkOpenDetails: LinkAnalyticsOpenDetails? get() = (data as? Data.LinkOpenDetails)?.value

        val logExperimentHit: LinkAnalyticsLogExperimentHit? get() = (data as? Data.LogExperimentHit)?.value

        companion object: Message.Companion<LegacyAnalytics> {
            /**
             * Instance with data null and no unknown fields, created on first access and then
             * reused.
             */
            val defaultInstance: LegacyAnalytics by lazy { LegacyAnalytics() }

            /**
             * Builds a LegacyAnalytics from the wire by letting LegacyAnalyticsDecoder fill a
             * single holder for whichever oneof branch it reads.
             */
            override fun decodeWith(u: MessageDecoder): LegacyAnalytics {
                // The decoder callback stores the read field values into these refs
                val data = Ref.ObjectRef<Data<*>?>()
                // Null is the value kept when the input has none of fields 1 to 3, and it yields a
                // message with no branch selected.
                data.element = null
                // readMessage consumes the whole message for this companion and returns the fields
                // it did not match, which are passed to the constructor so they are kept.
                val unknownFields = u.readMessage(this, LegacyAnalyticsDecoder(data))
                // The holder is read only after readMessage returns, so the message is built from
                // the final decoded state.
                return LegacyAnalytics(data.element, unknownFields)
            }

            /**
             * Built lazily. Each FieldDescriptor receives the property reference
             * this@Companion::descriptor instead of its value, so fields can point back to the
             * descriptor without reading it while it is still being created.
             */
            override val descriptor: MessageDescriptor<LegacyAnalytics> by lazy {
                // Initial capacity matches the three fields added below; it is only a sizing hint.
                val fieldsList = ArrayList<FieldDescriptor<LegacyAnalytics, *>>(3)
                fieldsList.apply {
                    // Field numbers 1 to 3 are the wire tags; changing one breaks compatibility
                    // with data already encoded. oneofMember marks all three as sharing the data
                    // oneof.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "link_events",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = LinkAnalyticsEvents.Companion),
                            oneofMember = true,
                            jsonName = "linkEvents",
                            value = LegacyAnalytics::linkEvents
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "link_open_details",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = LinkAnalyticsOpenDetails.Companion),
                            oneofMember = true,
                            jsonName = "linkOpenDetails",
                            value = LegacyAnalytics::linkOpenDetails
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "log_experiment_hit",
                            number = 3,
                            type = FieldDescriptor.Type.Message(messageCompanion = LinkAnalyticsLogExperimentHit.Companion),
                            oneofMember = true,
                            jsonName = "logExperimentHit",
                            value = LegacyAnalytics::logExperimentHit
                        )
                    )
                }
                // fullName records the proto message's qualified name, including the outer
                // message, and must match the schema the peers use.
                MessageDescriptor(
                    fullName = "com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.LegacyAnalytics",
                    messageClass = LegacyAnalytics::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Event payload with two string fields, current_pane_id (1) and local_action_id (2), both
     * defaulting to the empty string.
     */
    data class ActionOverride(
        val currentPaneId: String = "",
        val localActionId: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?): ActionOverride = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<ActionOverride> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object: Message.Companion<ActionOverride> {
            val defaultInstance: ActionOverride by lazy { ActionOverride() }

            /**
             * Each string holder starts at "", so a field absent from the input decodes to the
             * proto3 default rather than null.
             */
            override fun decodeWith(u: MessageDecoder): ActionOverride {
                val currentPaneId = Ref.ObjectRef<String>()
                currentPaneId.element = ""
                val localActionId = Ref.ObjectRef<String>()
                localActionId.element = ""
                // Argument order (currentPaneId, localActionId) must match the parameter order of
                // ActionOverrideDecoder, since both are String holders and a swap would not fail
                // to compile.
                val unknownFields = u.readMessage(this, ActionOverrideDecoder(currentPaneId, localActionId))
                return ActionOverride(currentPaneId.element, localActionId.element, unknownFields)
            }

            /**
             * Descriptor for the two string fields; the value getters are how generic pbandk code
             * reads each field when encoding or sizing.
             */
            override val descriptor: MessageDescriptor<ActionOverride> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<ActionOverride, *>>(2)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "current_pane_id",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "currentPaneId",
                            value = ActionOverride::currentPaneId
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "local_action_id",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "localActionId",
                            value = ActionOverride::localActionId
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride",
                    messageClass = ActionOverride::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Event payload holding current_pane_id (1) and previous_pane_id (2), both strings that
     * default to empty.
     */
    data class Back(
        val currentPaneId: String = "",
        val previousPaneId: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?): Back = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<Back> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object: Message.Companion<Back> {
            val defaultInstance: Back by lazy { Back() }

            /**
             * Same decode pattern as ActionOverride: two String holders defaulted to "", then
             * filled while readMessage runs.
             */
            override fun decodeWith(u: MessageDecoder): Back {
                val currentPaneId = Ref.ObjectRef<String>()
                currentPaneId.element = ""
                val previousPaneId = Ref.ObjectRef<String>()
                previousPaneId.element = ""
                // BackDecoder receives currentPaneId first and previousPaneId second; both holders
                // share the type String, so their order is not checked by the compiler.
                val unknownFields = u.readMessage(this, BackDecoder(currentPaneId, previousPaneId))
                return Back(currentPaneId.element, previousPaneId.element, unknownFields)
            }

            override val descriptor: MessageDescriptor<Back> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Back, *>>(2)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "current_pane_id",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "currentPaneId",
                            value = Back::currentPaneId
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "previous_pane_id",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "previousPaneId",
                            value = Back::previousPaneId
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.Back",
                    messageClass = Back::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Event payload with a single string field delay_ms (1), stored as a String with "" as the
     * default.
     */
    data class ClientOpenDelay(
        val delayMs: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?): ClientOpenDelay = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<ClientOpenDelay> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object: Message.Companion<ClientOpenDelay> {
            val defaultInstance: ClientOpenDelay by lazy { ClientOpenDelay() }

            /**
             * One holder defaulted to "", so an input without field 1 decodes to
             * ClientOpenDelay("") plus any unknown fields.
             */
            override fun decodeWith(u: MessageDecoder): ClientOpenDelay {
                val delayMs = Ref.ObjectRef<String>()
                delayMs.element = ""
                val unknownFields = u.readMessage(this, ClientOpenDelayDecoder(delayMs))
                return ClientOpenDelay(delayMs.element, unknownFields)
            }

            override val descriptor: MessageDescriptor<ClientOpenDelay> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<ClientOpenDelay, *>>(1)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "delay_ms",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "delayMs",
                            value = ClientOpenDelay::delayMs
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay",
                    messageClass = ClientOpenDelay::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * One workflow event: a session id string (field 1) plus an optional oneof payload covering
     * action override, back or client open delay (fields 2 to 4).
     */
    data class Event(
        val workflowSessionId: String = "",
        val data: Data<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?): Event = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<Event> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * Branch classes reuse the names of the outer message types, so inside Event those simple
         * names refer to these wrappers, which is why the wrapped types are written fully
         * qualified.
         */
        sealed class Data<V: Any>(value: V): Message.OneOf<V>(value) {
            class ActionOverride(actionOverride: com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride): Data<com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride>(actionOverride)
            class Back(back: com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.Back): Data<com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.Back>(back)
            class ClientOpenDelay(clientOpenDelay: com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay): Data<com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay>(clientOpenDelay)
        }

        /**
         * Reads the payload only when data is the ActionOverride branch; for example, data =
         * Data.Back(b) makes this null and back return b.
         */
        val actionOverride: com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride? get() = (data as? Data.ActionOverride)?.value

        val back: com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.Back? get() = (data as? Data.Back)?.value

        val clientOpenDelay: com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay? get() = (data as? Data.ClientOpenDelay)?.value

        companion object: Message.Companion<Event> {
            val defaultInstance: Event by lazy { Event() }

            /**
             * Decodes the session id and the oneof payload together; data stays null unless one of
             * fields 2 to 4 is read.
             */
            override fun decodeWith(u: MessageDecoder): Event {
                val workflowSessionId = Ref.ObjectRef<String>()
                workflowSessionId.element = ""
                val data = Ref.ObjectRef<Data<*>?>()
                data.element = null
                // EventDecoder takes the data holder before the session id holder, which is the
                // reverse of the constructor order used on the next line.
                val unknownFields = u.readMessage(this, EventDecoder(data, workflowSessionId))
                return Event(workflowSessionId.element, data.element, unknownFields)
            }

            /**
             * Capacity 4 matches the session id plus the three oneof members; only fields 2 to 4
             * set oneofMember.
             */
            override val descriptor: MessageDescriptor<Event> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Event, *>>(4)
                fieldsList.apply {
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "workflow_session_id",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "workflowSessionId",
                            value = Event::workflowSessionId
                        )
                    )
                    // The message type points at the outer ActionOverride companion, written fully
                    // qualified so it is not resolved to the Data.ActionOverride wrapper.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "action_override",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ActionOverride.Companion),
                            oneofMember = true,
                            jsonName = "actionOverride",
                            value = Event::actionOverride
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "back",
                            number = 3,
                            type = FieldDescriptor.Type.Message(messageCompanion = com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.Back.Companion),
                            oneofMember = true,
                            jsonName = "back",
                            value = Event::back
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "client_open_delay",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.ClientOpenDelay.Companion),
                            oneofMember = true,
                            jsonName = "clientOpenDelay",
                            value = Event::clientOpenDelay
                        )
                    )
                }
                MessageDescriptor(
                    fullName = "com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest.Event",
                    messageClass = Event::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Companion for the top-level request; it supplies the shared descriptor, the decoder entry
     * point and the default instance.
     */
    companion object: Message.Companion<LinkWorkflowEventRequest> {
        val defaultInstance: LinkWorkflowEventRequest by lazy { LinkWorkflowEventRequest() }

        /**
         * Repeated fields are gathered into ListWithSize builders held in refs, then frozen into
         * lists once the whole message has been read.
         */
        override fun decodeWith(u: MessageDecoder): LinkWorkflowEventRequest {
            // The decoder callback stores the read field values into these refs
            val legacyAnalytics = Ref.ObjectRef<ListWithSize.Builder<LegacyAnalytics>?>()
            // Builders start as null, the state that remains when the input has no element of that
            // repeated field.
            legacyAnalytics.element = null
            val workflowSessionId = Ref.ObjectRef<String>()
            workflowSessionId.element = ""
            val events = Ref.ObjectRef<ListWithSize.Builder<Event>?>()
            events.element = null
            // The holders are passed in the order legacyAnalytics, workflowSessionId, events,
            // which must match LinkWorkflowEventRequestDecoder's parameters.
            val unknownFields = u.readMessage(this, LinkWorkflowEventRequestDecoder(legacyAnalytics, workflowSessionId, events))
            // ListWithSize.Builder.fixed turns each builder, null or filled, into the List the
            // constructor expects, keeping the elements in the order they were read.
            return LinkWorkflowEventRequest(
                ListWithSize.Builder.fixed(legacyAnalytics.element),
                workflowSessionId.element,
                ListWithSize.Builder.fixed(events.element),
                unknownFields
            )
        }

        /**
         * Descriptor for the three top-level fields. The two repeated fields use Type.Repeated
         * around a Message type, so each element is encoded with LegacyAnalytics's or Event's own
         * descriptor.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowEventRequest> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<LinkWorkflowEventRequest, *>>(3)
            fieldsList.apply {
                // Field 1 is repeated, so each LegacyAnalytics element is written as its own
                // length-delimited entry with tag 1.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "legacy_analytics",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<LegacyAnalytics>(valueType = FieldDescriptor.Type.Message(messageCompanion = LegacyAnalytics.Companion)),
                        jsonName = "legacyAnalytics",
                        value = LinkWorkflowEventRequest::legacyAnalytics
                    )
                )
                // Field 2 shares the proto name workflow_session_id with Event's field 1, but the
                // two are separate fields in different messages.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "workflow_session_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "workflowSessionId",
                        value = LinkWorkflowEventRequest::workflowSessionId
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "events",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated<Event>(valueType = FieldDescriptor.Type.Message(messageCompanion = Event.Companion)),
                        jsonName = "events",
                        value = LinkWorkflowEventRequest::events
                    )
                )
            }
            // Top-level fullName, with no outer message; it is the same string as this class's
            // package and name.
            MessageDescriptor(
                fullName = "com.plaid.internal.core.protos.link.api.LinkWorkflowEventRequest",
                messageClass = LinkWorkflowEventRequest::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
