/*
 * Defines protobuf message types, built on the pbandk runtime, for a pane that shows searchable
 * items and reports which action the user took. SearchAndSelectPane itself declares no fields. Its
 * nested Rendering carries the display data: initial items, a SearchAPI request description,
 * texts, a no-results button and Events. Actions holds at most one of exit, submit or
 * tap-no-results as a oneof. Each type pairs a lazily built MessageDescriptor listing field
 * numbers, names and types with a decodeWith that collects fields from MessageDecoder.readMessage
 * into local variables and then calls the constructor once; merging is handed to MessageMerger and
 * the encoded size is cached per instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.MessageMap
import pbandk.UnknownField

/**
 * Representing a component pane that receives a list of searchable items and allows the user to make a selection and
 * submit their decision.
 */
public data class SearchAndSelectPane(
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed entirely to MessageMerger.merge, with this instance first and the possibly
     * null other message second. Nothing here inspects fields, so the result follows whatever
     * rules that helper applies.
     */
    public override operator fun plus(other: Message?): SearchAndSelectPane = MessageMerger.merge(this, other)

    /**
     * Every instance returns the same companion descriptor, so the field table is built once per
     * type rather than once per message.
     */
    public override val descriptor: MessageDescriptor<SearchAndSelectPane>
        get() = Companion.descriptor

    /**
     * The size from the Message default is computed on first access and then cached. This holds
     * because the data class is immutable; a copy() is a new instance with its own cache.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * The companion acts as the Message.Companion for this type, which the descriptor and the
     * decoder use to build instances from wire data.
     */
    public companion object : Message.Companion<SearchAndSelectPane> {
        /**
         * Single shared empty instance, created on first use; since the class declares no fields,
         * it equals any instance whose unknownFields map is empty.
         */
        public val defaultInstance: SearchAndSelectPane by lazy { SearchAndSelectPane() }
        /**
         * The field list is empty, so no field number in incoming data is matched by the
         * descriptor and such data is carried only through unknownFields.
         */
        public override val descriptor: MessageDescriptor<SearchAndSelectPane> by lazy {
            MessageDescriptor(
                messageClass = SearchAndSelectPane::class,
                messageCompanion = this,
                fields = listOf()
            )
        }

        public override fun decodeWith(u: MessageDecoder): SearchAndSelectPane {
            // The callback ignores every field number because none are declared; the unknown-field
            // map returned by readMessage is the only data that reaches the new instance.
            val unknownFields = u.readMessage(SearchAndSelectPane.Companion) { _, _ -> }
            return SearchAndSelectPane(unknownFields)
        }
    }

    /** Defines the rendering information of the incoming `search_and_select` pane. */
    public data class Rendering(
        /** Searchable list items initially populating the pane. */
        public val initialItems: List<ListItem> = emptyList(),
        public val searchApi: SearchAPI? = null,
        public val title: LocalizedString? = null,
        public val searchNoResults: LocalizedString? = null,
        /** Button to be displayed when search returned no results. */
        public val searchNoResultsButton: ButtonContent? = null,
        /** Events supported by `search_and_select` pane. */
        public val events: Events? = null,
        public override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /** Defines which events this pane supports. */
        public data class Events(
            /** Event dispatched when the pane appears. */
            public val onAppear: List<SDKEvent> = emptyList(),
            /** Event dispatched when search is performed. */
            public val onSearch: SDKEvent? = null,
            /** Event dispatched when an item is submitted. */
            public val onSubmit: SDKEvent? = null,
            /** Event dispatched when no results button is tapped. */
            public val onTapNoResults: SDKEvent? = null,
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            /**
             * Events merges through the same MessageMerger helper, so how two on_appear lists
             * combine is decided there, not in this class.
             */
            public override operator fun plus(other: Message?): Events = MessageMerger.merge(this, other)

            public override val descriptor: MessageDescriptor<Events>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<Events> {
                public val defaultInstance: Events by lazy { Events() }
                /**
                 * Each FieldDescriptor points back to this descriptor through a property reference
                 * rather than its value. Reading descriptor directly inside its own lazy
                 * initializer would re-enter the initializer and recurse.
                 */
                public override val descriptor: MessageDescriptor<Events> by lazy {
                    // on_appear (1) is the only repeated field in Events; the other three are
                    // single SDKEvent messages numbered 2 to 4 in declaration order.
                    MessageDescriptor(
                        messageClass = Events::class,
                        messageCompanion = this,
                        fields = listOf(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_appear",
                                number = 1,
                                type = FieldDescriptor.Type.Repeated<SDKEvent>(
                                    valueType = FieldDescriptor.Type.Message(messageCompanion = SDKEvent.Companion)
                                ),
                                jsonName = "onAppear",
                                value = Events::onAppear
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_search",
                                number = 2,
                                type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent.Companion),
                                jsonName = "onSearch",
                                value = Events::onSearch
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_submit",
                                number = 3,
                                type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent.Companion),
                                jsonName = "onSubmit",
                                value = Events::onSubmit
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_tap_no_results",
                                number = 4,
                                type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent.Companion),
                                jsonName = "onTapNoResults",
                                value = Events::onTapNoResults
                            )
                        )
                    )
                }

                public override fun decodeWith(u: MessageDecoder): Events {
                    // The repeated field starts as a null builder, so no builder is created unless
                    // field 1 actually occurs. The singular events start as null and stay null
                    // when absent.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onSearch: SDKEvent? = null
                    var onSubmit: SDKEvent? = null
                    var onTapNoResults: SDKEvent? = null
                    // readMessage calls the callback once per decoded field with its number and
                    // already decoded value. It returns the unknown fields, which are kept on the
                    // new instance.
                    val unknownFields = u.readMessage(Events.Companion) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Each occurrence of field 1 hands over a Sequence of events that is
                            // appended to the same builder, so entries split across occurrences
                            // are concatenated in wire order; for example, occurrences carrying
                            // [a] and then [b, c] yield [a, b, c].
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply {
                                this += fieldValue as Sequence<SDKEvent>
                            }
                            // Singular message fields are simply assigned on each occurrence, so
                            // if field 2 appears twice, the value read last is the one kept.
                            2 -> onSearch = fieldValue as SDKEvent
                            3 -> onSubmit = fieldValue as SDKEvent
                            4 -> onTapNoResults = fieldValue as SDKEvent
                        }
                    }
                    // The builder, still null if field 1 never appeared, is passed to
                    // ListWithSize.Builder.fixed to produce the list the constructor stores.
                    // Constructor arguments are positional and follow the property order.
                    return Events(ListWithSize.Builder.fixed(onAppear), onSearch, onSubmit, onTapNoResults, unknownFields)
                }
            }
        }

        /**
         * Describes a search request and how to read its response, entirely as strings and
         * string-to-string maps. Every string defaults to empty and both maps default to empty.
         */
        public data class SearchAPI(
            public val urlPath: String = "",
            public val postBody: String = "",
            public val postBodyQueryReplacementToken: String = "",
            public val extraHeaders: Map<String, String> = emptyMap(),
            public val responseResultsJsonKey: String = "",
            public val responseResultItemKeyPathMapping: Map<String, String> = emptyMap(),
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            /**
             * Entry message for extra_headers, with key as field 1 and value as field 2.
             * Implementing Map.Entry lets decoded entries be added straight into the header map
             * builder's entries.
             */
            public data class ExtraHeadersEntry(
                public override val key: String = "",
                public override val `value`: String = "",
                public override val unknownFields: Map<Int, UnknownField> = emptyMap()
            ) : Message, Map.Entry<String, String> {
                public override operator fun plus(other: Message?): ExtraHeadersEntry = MessageMerger.merge(this, other)

                public override val descriptor: MessageDescriptor<ExtraHeadersEntry>
                    get() = Companion.descriptor

                public override val protoSize: Int by lazy { super.protoSize }

                public companion object : Message.Companion<ExtraHeadersEntry> {
                    public val defaultInstance: ExtraHeadersEntry by lazy { ExtraHeadersEntry() }
                    public override val descriptor: MessageDescriptor<ExtraHeadersEntry> by lazy {
                        MessageDescriptor(
                            messageClass = ExtraHeadersEntry::class,
                            messageCompanion = this,
                            fields = listOf(
                                FieldDescriptor(
                                    messageDescriptor = this@Companion::descriptor,
                                    name = "key",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.String(),
                                    jsonName = "key",
                                    value = ExtraHeadersEntry::key
                                ),
                                FieldDescriptor(
                                    messageDescriptor = this@Companion::descriptor,
                                    name = "value",
                                    number = 2,
                                    type = FieldDescriptor.Type.Primitive.String(),
                                    jsonName = "value",
                                    value = ExtraHeadersEntry::`value`
                                )
                            )
                        )
                    }

                    /**
                     * A missing key or value stays an empty string, so an entry carrying only
                     * field 2 decodes with an empty key.
                     */
                    public override fun decodeWith(u: MessageDecoder): ExtraHeadersEntry {
                        var key = ""
                        var value = ""
                        val unknownFields = u.readMessage(ExtraHeadersEntry.Companion) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                // A repeated key or value field replaces the earlier one, so the
                                // last occurrence wins.
                                1 -> key = fieldValue as String
                                2 -> value = fieldValue as String
                            }
                        }
                        return ExtraHeadersEntry(key, value, unknownFields)
                    }
                }
            }

            /**
             * Same two-field entry layout as ExtraHeadersEntry, but it feeds
             * response_result_item_key_path_mapping; the two types differ only in which map they
             * build.
             */
            public data class ResponseResultItemKeyPathMappingEntry(
                public override val key: String = "",
                public override val `value`: String = "",
                public override val unknownFields: Map<Int, UnknownField> = emptyMap()
            ) : Message, Map.Entry<String, String> {
                public override operator fun plus(other: Message?): ResponseResultItemKeyPathMappingEntry =
                        MessageMerger.merge(this, other)

                public override val descriptor: MessageDescriptor<ResponseResultItemKeyPathMappingEntry>
                    get() = Companion.descriptor

                public override val protoSize: Int by lazy { super.protoSize }

                public companion object : Message.Companion<ResponseResultItemKeyPathMappingEntry> {
                    public val defaultInstance: ResponseResultItemKeyPathMappingEntry by lazy {
                        ResponseResultItemKeyPathMappingEntry()
                    }
                    public override val descriptor: MessageDescriptor<ResponseResultItemKeyPathMappingEntry> by lazy {
                        MessageDescriptor(
                            messageClass = ResponseResultItemKeyPathMappingEntry::class,
                            messageCompanion = this,
                            fields = listOf(
                                FieldDescriptor(
                                    messageDescriptor = this@Companion::descriptor,
                                    name = "key",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.String(),
                                    jsonName = "key",
                                    value = ResponseResultItemKeyPathMappingEntry::key
                                ),
                                FieldDescriptor(
                                    messageDescriptor = this@Companion::descriptor,
                                    name = "value",
                                    number = 2,
                                    type = FieldDescriptor.Type.Primitive.String(),
                                    jsonName = "value",
                                    value = ResponseResultItemKeyPathMappingEntry::`value`
                                )
                            )
                        )
                    }

                    /**
                     * Decodes exactly like ExtraHeadersEntry.decodeWith: both strings start empty
                     * and the last occurrence of each field number wins.
                     */
                    public override fun decodeWith(u: MessageDecoder): ResponseResultItemKeyPathMappingEntry {
                        var key = ""
                        var value = ""
                        val unknownFields = u.readMessage(ResponseResultItemKeyPathMappingEntry.Companion) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                1 -> key = fieldValue as String
                                2 -> value = fieldValue as String
                            }
                        }
                        return ResponseResultItemKeyPathMappingEntry(key, value, unknownFields)
                    }
                }
            }

            public override operator fun plus(other: Message?): SearchAPI = MessageMerger.merge(this, other)

            public override val descriptor: MessageDescriptor<SearchAPI>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<SearchAPI> {
                public val defaultInstance: SearchAPI by lazy { SearchAPI() }
                /**
                 * Two of the six fields are string maps, which protobuf encodes as repeated entry
                 * messages. FieldDescriptor.Type.Map records their key and value types so the
                 * decoder can produce the matching entry objects.
                 */
                public override val descriptor: MessageDescriptor<SearchAPI> by lazy {
                    MessageDescriptor(
                        messageClass = SearchAPI::class,
                        messageCompanion = this,
                        fields = listOf(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "url_path",
                                number = 1,
                                type = FieldDescriptor.Type.Primitive.String(),
                                jsonName = "urlPath",
                                value = SearchAPI::urlPath
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "post_body",
                                number = 2,
                                type = FieldDescriptor.Type.Primitive.String(),
                                jsonName = "postBody",
                                value = SearchAPI::postBody
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "post_body_query_replacement_token",
                                number = 3,
                                type = FieldDescriptor.Type.Primitive.String(),
                                jsonName = "postBodyQueryReplacementToken",
                                value = SearchAPI::postBodyQueryReplacementToken
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "extra_headers",
                                number = 4,
                                type = FieldDescriptor.Type.Map<String, String>(
                                    keyType = FieldDescriptor.Type.Primitive.String(),
                                    valueType = FieldDescriptor.Type.Primitive.String()
                                ),
                                jsonName = "extraHeaders",
                                value = SearchAPI::extraHeaders
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "response_results_json_key",
                                number = 5,
                                type = FieldDescriptor.Type.Primitive.String(),
                                jsonName = "responseResultsJsonKey",
                                value = SearchAPI::responseResultsJsonKey
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "response_result_item_key_path_mapping",
                                number = 6,
                                type = FieldDescriptor.Type.Map<String, String>(
                                    keyType = FieldDescriptor.Type.Primitive.String(),
                                    valueType = FieldDescriptor.Type.Primitive.String()
                                ),
                                jsonName = "responseResultItemKeyPathMapping",
                                value = SearchAPI::responseResultItemKeyPathMapping
                            )
                        )
                    )
                }

                /**
                 * The four strings start empty and both maps start as null builders, so a field
                 * absent from the wire keeps its empty default.
                 */
                public override fun decodeWith(u: MessageDecoder): SearchAPI {
                    var urlPath = ""
                    var postBody = ""
                    var postBodyQueryReplacementToken = ""
                    var extraHeaders: MessageMap.Builder<String, String>? = null
                    var responseResultsJsonKey = ""
                    var responseResultItemKeyPathMapping: MessageMap.Builder<String, String>? = null
                    val unknownFields = u.readMessage(SearchAPI.Companion) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> urlPath = fieldValue as String
                            2 -> postBody = fieldValue as String
                            3 -> postBodyQueryReplacementToken = fieldValue as String
                            // Each occurrence of field 4 supplies a Sequence of ExtraHeadersEntry
                            // that is appended to the builder's entries, so headers spread across
                            // several occurrences all reach the same builder.
                            4 -> extraHeaders = (extraHeaders ?: MessageMap.Builder()).apply {
                                this.entries += fieldValue as Sequence<ExtraHeadersEntry>
                            }
                            5 -> responseResultsJsonKey = fieldValue as String
                            // Field 6 accumulates the same way as field 4 but into its own
                            // builder, so entries of the two maps never mix.
                            6 -> responseResultItemKeyPathMapping = (responseResultItemKeyPathMapping ?: MessageMap.Builder()).apply {
                                this.entries += fieldValue as Sequence<ResponseResultItemKeyPathMappingEntry>
                            }
                        }
                    }
                    // A map builder that is still null because its field never appeared is passed
                    // to MessageMap.Builder.fixed as null. Arguments follow declaration order, so
                    // extraHeaders comes fourth and responseResultsJsonKey fifth, matching field
                    // numbers 4 and 5.
                    return SearchAPI(
                        urlPath,
                        postBody,
                        postBodyQueryReplacementToken,
                        MessageMap.Builder.fixed(extraHeaders),
                        responseResultsJsonKey,
                        MessageMap.Builder.fixed(responseResultItemKeyPathMapping),
                        unknownFields
                    )
                }
            }
        }

        /**
         * Rendering merges through MessageMerger like every other type here; how singular and
         * repeated fields combine is decided there.
         */
        public override operator fun plus(other: Message?): Rendering = MessageMerger.merge(this, other)

        public override val descriptor: MessageDescriptor<Rendering>
            get() = Companion.descriptor

        public override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<Rendering> {
            public val defaultInstance: Rendering by lazy { Rendering() }
            public override val descriptor: MessageDescriptor<Rendering> by lazy {
                // Descriptor entries follow property order, not field number: search_api has
                // number 5 but is listed second, after initial_items (1) and before title (2).
                MessageDescriptor(
                    messageClass = Rendering::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "initial_items",
                            number = 1,
                            type = FieldDescriptor.Type.Repeated<ListItem>(
                                valueType = FieldDescriptor.Type.Message(messageCompanion = ListItem.Companion)
                            ),
                            jsonName = "initialItems",
                            value = Rendering::initialItems
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "search_api",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = SearchAPI.Companion),
                            jsonName = "searchApi",
                            value = Rendering::searchApi
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "title",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                            jsonName = "title",
                            value = Rendering::title
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "search_no_results",
                            number = 3,
                            type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                            jsonName = "searchNoResults",
                            value = Rendering::searchNoResults
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "search_no_results_button",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = ButtonContent.Companion),
                            jsonName = "searchNoResultsButton",
                            value = Rendering::searchNoResultsButton
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "events",
                            number = 6,
                            type = FieldDescriptor.Type.Message(messageCompanion = Events.Companion),
                            jsonName = "events",
                            value = Rendering::events
                        )
                    )
                )
            }

            public override fun decodeWith(u: MessageDecoder): Rendering {
                // initialItems uses the same lazily created list builder as on_appear in Events.
                // The five singular message fields start as null and stay null when absent.
                var initialItems: ListWithSize.Builder<ListItem>? = null
                var searchApi: SearchAPI? = null
                var title: LocalizedString? = null
                var searchNoResults: LocalizedString? = null
                var searchNoResultsButton: ButtonContent? = null
                var events: Events? = null
                val unknownFields = u.readMessage(Rendering.Companion) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Appends each Sequence of ListItem from field 1; items arriving as [x]
                        // and then [y, z] over two occurrences decode to [x, y, z].
                        1 -> initialItems = (initialItems ?: ListWithSize.Builder()).apply {
                            this += fieldValue as Sequence<ListItem>
                        }
                        // The branches match by number, so listing 5 before 2 changes nothing. A
                        // second search_api occurrence replaces the first.
                        5 -> searchApi = fieldValue as SearchAPI
                        2 -> title = fieldValue as LocalizedString
                        3 -> searchNoResults = fieldValue as LocalizedString
                        4 -> searchNoResultsButton = fieldValue as ButtonContent
                        6 -> events = fieldValue as Events
                    }
                }
                // Arguments are positional and must track the constructor's property order, with
                // searchApi second despite its number 5. Swapping title and searchNoResults would
                // still compile, because both are LocalizedString, but it would silently exchange
                // the two texts.
                return Rendering(
                    ListWithSize.Builder.fixed(initialItems),
                    searchApi,
                    title,
                    searchNoResults,
                    searchNoResultsButton,
                    events,
                    unknownFields
                )
            }
        }
    }

    /** Defines the actions this pane exposes. */
    public data class Actions(
        public val action: `Action`<*>? = null,
        public override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Derived view of the oneof: the safe cast yields the ExitAction only when action holds
         * the Exit case and null otherwise, so at most one of exit, submit and tapNoResults is
         * non-null.
         */
        public val exit: ExitAction?
            get() = (action as? `Action`.Exit)?.value

        /**
         * Non-null only for the Submit case. The descriptor reads the submit field through this
         * getter, not through action directly.
         */
        public val submit: SubmitAction?
            get() = (action as? `Action`.Submit)?.value

        /**
         * Same pattern for the TapNoResults case; an Actions with a null action makes this and the
         * other two getters return null.
         */
        public val tapNoResults: TapNoResultsAction?
            get() = (action as? `Action`.TapNoResults)?.value

        public override operator fun plus(other: Message?): Actions = MessageMerger.merge(this, other)

        public override val descriptor: MessageDescriptor<Actions>
            get() = Companion.descriptor

        public override val protoSize: Int by lazy { super.protoSize }

        public companion object : Message.Companion<Actions> {
            public val defaultInstance: Actions by lazy { Actions() }
            /**
             * All three fields are flagged oneofMember, and each value getter is one of the
             * derived properties above, so only the active case reports a value.
             */
            public override val descriptor: MessageDescriptor<Actions> by lazy {
                MessageDescriptor(
                    messageClass = Actions::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "exit",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = ExitAction.Companion),
                            oneofMember = true,
                            jsonName = "exit",
                            value = Actions::exit
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "submit",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = SubmitAction.Companion),
                            oneofMember = true,
                            jsonName = "submit",
                            value = Actions::submit
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tap_no_results",
                            number = 3,
                            type = FieldDescriptor.Type.Message(messageCompanion = TapNoResultsAction.Companion),
                            oneofMember = true,
                            jsonName = "tapNoResults",
                            value = Actions::tapNoResults
                        )
                    )
                )
            }

            public override fun decodeWith(u: MessageDecoder): Actions {
                // One variable holds whichever oneof case has been read so far, wrapped in its
                // Action subclass.
                var action: `Action`<*>? = null
                val unknownFields = u.readMessage(Actions.Companion) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each branch overwrites action, so when several members appear the last
                        // one read wins; for example, field 2 followed by field 1 gives an Exit
                        // action, and submit then reads as null.
                        1 -> action = `Action`.Exit(fieldValue as ExitAction)
                        2 -> action = `Action`.Submit(fieldValue as SubmitAction)
                        3 -> action = `Action`.TapNoResults(fieldValue as TapNoResultsAction)
                    }
                }
                // action stays null when none of fields 1 to 3 is present, which makes all three
                // getters null.
                return Actions(action, unknownFields)
            }
        }

        /**
         * Sealed wrapper over the three payload types. Being sealed limits the cases to the three
         * subclasses declared here, and the getters above unwrap the payload through
         * Message.OneOf's value.
         */
        public sealed class `Action`<V>(value: V) : Message.OneOf<V>(value) {
            /** Action triggered when the user submits a selection. */
            public class Submit(submit: SubmitAction) : `Action`<SubmitAction>(submit)
            /** Action triggered when the user taps on the no results button. */
            public class TapNoResults(tapNoResults: TapNoResultsAction) : `Action`<TapNoResultsAction>(tapNoResults)
            /** Action triggered when the user exits. */
            public class Exit(exit: ExitAction) : `Action`<ExitAction>(exit)
        }

        /** Defines the payload of the submit action. */
        public data class SubmitAction(
            /** Id of the list item for the submission. */
            public val selectedId: String = "",
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override operator fun plus(other: Message?): SubmitAction = MessageMerger.merge(this, other)

            public override val descriptor: MessageDescriptor<SubmitAction>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<SubmitAction> {
                public val defaultInstance: SubmitAction by lazy { SubmitAction() }
                /**
                 * selected_id is the only declared field; when it is absent, selectedId decodes to
                 * an empty string.
                 */
                public override val descriptor: MessageDescriptor<SubmitAction> by lazy {
                    MessageDescriptor(
                        messageClass = SubmitAction::class,
                        messageCompanion = this,
                        fields = listOf(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "selected_id",
                                number = 1,
                                type = FieldDescriptor.Type.Primitive.String(),
                                jsonName = "selectedId",
                                value = SubmitAction::selectedId
                            )
                        )
                    )
                }

                /**
                 * Later occurrences of field 1 replace earlier ones, so the last selected_id read
                 * is kept.
                 */
                public override fun decodeWith(u: MessageDecoder): SubmitAction {
                    var selectedId = ""
                    val unknownFields = u.readMessage(SubmitAction.Companion) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> selectedId = fieldValue as String
                        }
                    }
                    return SubmitAction(selectedId, unknownFields)
                }
            }
        }

        /** Defines the payload when user taps on no results button. */
        public data class TapNoResultsAction(
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override operator fun plus(other: Message?): TapNoResultsAction = MessageMerger.merge(this, other)

            public override val descriptor: MessageDescriptor<TapNoResultsAction>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<TapNoResultsAction> {
                public val defaultInstance: TapNoResultsAction by lazy { TapNoResultsAction() }
                public override val descriptor: MessageDescriptor<TapNoResultsAction> by lazy {
                    // No fields are declared, so the only information this payload gives is that
                    // the TapNoResults case was chosen; any content it carries survives only as
                    // unknown fields.
                    MessageDescriptor(
                        messageClass = TapNoResultsAction::class,
                        messageCompanion = this,
                        fields = listOf()
                    )
                }

                public override fun decodeWith(u: MessageDecoder): TapNoResultsAction {
                    // Every field number is ignored by the callback; only the returned unknown
                    // fields reach the instance.
                    val unknownFields = u.readMessage(TapNoResultsAction.Companion) { _, _ -> }
                    return TapNoResultsAction(unknownFields)
                }
            }
        }

        /** Defines the payload of the exit action. */
        public data class ExitAction(
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override operator fun plus(other: Message?): ExitAction = MessageMerger.merge(this, other)

            public override val descriptor: MessageDescriptor<ExitAction>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<ExitAction> {
                public val defaultInstance: ExitAction by lazy { ExitAction() }
                /**
                 * Like TapNoResultsAction, ExitAction declares no fields, so two instances differ
                 * only by their unknownFields.
                 */
                public override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    MessageDescriptor(
                        messageClass = ExitAction::class,
                        messageCompanion = this,
                        fields = listOf()
                    )
                }

                public override fun decodeWith(u: MessageDecoder): ExitAction {
                    // Decoding keeps nothing except what readMessage returns as unknown fields.
                    val unknownFields = u.readMessage(ExitAction.Companion) { _, _ -> }
                    return ExitAction(unknownFields)
                }
            }
        }
    }
}
