/*
 * Defines pbandk protobuf messages for a sink pane: SinkPane and Actions carry no declared fields,
 * while Rendering holds a result, a token, two JSON strings, an events message and an optional
 * redirect URI. Each type pairs an immutable data class with a companion that decodes it and
 * builds a descriptor on first use. Decoding calls readMessage, which passes each recognised field
 * number and its already-decoded value to a callback and returns everything else as unknown
 * fields. The descriptors list name, number, type and JSON name per field, so decodeWith and the
 * descriptor must agree on every number.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.MessageMerger
import com.plaid.internal.core.protos.link.workflow.primitives.SDKResult
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * With no declared fields, the only state is unknownFields, so any wire data it receives is held
 * there rather than dropped.
 */
data class SinkPane(
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {

    /**
     * Rendering data
     */
    data class Rendering(
        val result: SDKResult? = null,
        val publicToken: String = "",
        val errorJson: String = "",
        val metadataJson: String = "",
        val events: Events? = null,
        val redirectUri: String? = null,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {

        /**
         * Wraps the on_appear list in its own message, so Rendering can leave events null when
         * none were sent.
         */
        data class Events(
            val onAppear: List<SDKEvent> = listOf(),
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            /**
             * Merging is delegated to MessageMerger for every type here, so plus behaves the same
             * across the file.
             */
            override operator fun plus(other: Message?): Events = MessageMerger.merge(this, other)
            override val descriptor: MessageDescriptor<Events>
                get() = Companion.descriptor
            /**
             * Computed on first access and then reused; the properties are read-only vals, so the
             * cached size matches the instance it was taken from.
             */
            override val protoSize: Int by lazy { super.protoSize }

            companion object : Message.Companion<Events> {
                /**
                 * A single all-defaults instance, created only when first requested.
                 */
                val defaultInstance: Events by lazy { Events() }
                override fun decodeWith(u: MessageDecoder): Events {
                    // Repeated values may arrive in several chunks; collect them before fixing the list.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    // The callback fires once per recognised field occurrence; numbers other than
                    // 1 are returned in unknownFields.
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // A single builder is shared across occurrences, so a list split over
                            // several field-1 entries, for example two of three items each, ends
                            // up as one list of six.
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply {
                                @Suppress("UNCHECKED_CAST")
                                this += fieldValue as Sequence<SDKEvent>
                            }
                        }
                    }
                    // The builder stays null when field 1 never appeared; fixed turns whatever was
                    // gathered into the final list passed to the constructor.
                    return Events(ListWithSize.Builder.fixed(onAppear), unknownFields)
                }

                /**
                 * Field descriptors receive a reference to this property rather than its value, so
                 * they can point back to the message descriptor while the lazy block is still
                 * building it.
                 */
                override val descriptor: MessageDescriptor<Events> by lazy {
                    MessageDescriptor(
                        messageClass = Events::class,
                        messageCompanion = this,
                        fields = listOf(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_appear",
                                number = 1,
                                type = FieldDescriptor.Type.Repeated(
                                    valueType = FieldDescriptor.Type.Message(
                                        messageCompanion = SDKEvent
                                    )
                                ),
                                value = Events::onAppear,
                                jsonName = "onAppear"
                            )
                        )
                    )
                }
            }
        }

        /**
         * Rendering gets the same merge, descriptor and cached-size wiring as Events.
         */
        override operator fun plus(other: Message?): Rendering = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<Rendering>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<Rendering> {
            val defaultInstance: Rendering by lazy { Rendering() }
            override fun decodeWith(u: MessageDecoder): Rendering {
                var result: SDKResult? = null
                var publicToken = ""
                var errorJson = ""
                var metadataJson = ""
                var events: Events? = null
                var redirectUri: String? = null
                // Locals start at the constructor defaults, so a field missing from the input
                // keeps its default: null for the message fields and redirectUri, empty for the
                // three plain strings.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each case assigns, so if a number occurs more than once the last value
                        // handed over replaces earlier ones.
                        1 -> result = fieldValue as SDKResult
                        2 -> publicToken = fieldValue as String
                        3 -> errorJson = fieldValue as String
                        4 -> metadataJson = fieldValue as String
                        // The cast relies on the descriptor declaring field 5 with the Events
                        // companion; a mismatch between the two would throw ClassCastException
                        // here.
                        5 -> events = fieldValue as Events
                        // Only this string field is nullable, matching hasPresence in its
                        // descriptor, which keeps "not sent" distinct from "sent empty".
                        6 -> redirectUri = fieldValue as String
                    }
                }
                return Rendering(result, publicToken, errorJson, metadataJson, events, redirectUri, unknownFields)
            }

            /**
             * Descriptors are appended in ascending field-number order, the same numbers
             * decodeWith switches on.
             */
            override val descriptor: MessageDescriptor<Rendering> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Rendering, *>>()
                fieldsList += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "result",
                    number = 1,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = SDKResult
                    ),
                    value = Rendering::result,
                    jsonName = "result"
                )
                fieldsList += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "public_token",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = Rendering::publicToken,
                    jsonName = "publicToken"
                )
                fieldsList += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "error_json",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = Rendering::errorJson,
                    jsonName = "errorJson"
                )
                fieldsList += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "metadata_json",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = Rendering::metadataJson,
                    jsonName = "metadataJson"
                )
                fieldsList += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "events",
                    number = 5,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = Events
                    ),
                    value = Rendering::events,
                    jsonName = "events"
                )
                // hasPresence = true is why redirectUri is typed String? with a null default,
                // unlike the other strings.
                fieldsList += FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "redirect_uri",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    value = Rendering::redirectUri,
                    jsonName = "redirectUri"
                )
                // Built once on first access; the list is not modified after this point.
                MessageDescriptor(
                    messageClass = Rendering::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Action data
     */
    data class Actions(
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override operator fun plus(other: Message?): Actions = MessageMerger.merge(this, other)
        override val descriptor: MessageDescriptor<Actions>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<Actions> {
            val defaultInstance: Actions by lazy { Actions() }
            /**
             * The callback ignores every value because no fields are declared, so all incoming
             * data comes back as unknown fields.
             */
            override fun decodeWith(u: MessageDecoder): Actions {
                val unknownFields = u.readMessage(this) { _, _ -> }
                return Actions(unknownFields)
            }

            /**
             * An empty field list means encoding writes only what unknownFields holds.
             */
            override val descriptor: MessageDescriptor<Actions> by lazy {
                MessageDescriptor(
                    messageClass = Actions::class,
                    messageCompanion = this,
                    fields = emptyList()
                )
            }
        }
    }

    /**
     * The outer message shares the merge and cached-size pattern of its nested types.
     */
    override operator fun plus(other: Message?): SinkPane = MessageMerger.merge(this, other)
    override val descriptor: MessageDescriptor<SinkPane>
        get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SinkPane> {
        val defaultInstance: SinkPane by lazy { SinkPane() }
        override fun decodeWith(u: MessageDecoder): SinkPane {
            // Like Actions, every field read here is kept only through the returned unknownFields.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return SinkPane(unknownFields)
        }

        override val descriptor: MessageDescriptor<SinkPane> by lazy {
            MessageDescriptor(
                messageClass = SinkPane::class,
                messageCompanion = this,
                fields = emptyList()
            )
        }
    }
}
