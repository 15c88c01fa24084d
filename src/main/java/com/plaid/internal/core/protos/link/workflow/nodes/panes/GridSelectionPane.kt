/*
 * Defines pbandk protobuf messages for a grid selection pane. The top-level message is empty. A
 * Rendering message carries what the pane shows, including a Selection grid and SDK Events. An
 * Actions message holds a one-of that is either a Submit carrying the chosen item's Response or an
 * Exit. Each message is an immutable data class whose companion lazily builds a MessageDescriptor
 * (field names, wire numbers, accessors) and decodes by handing mutable Ref holders to a
 * per-message decoder, then building the instance from whatever the holders contain once reading
 * ends. Every message here keeps wire fields it does not declare in unknownFields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.EventsDecoder
import com.plaid.internal.ActionsDecoder
import com.plaid.internal.ButtonTapActionDecoder
import com.plaid.internal.ExitActionDecoder
import com.plaid.internal.GridSelectionPaneDecoder
import com.plaid.internal.MessageMerger
import com.plaid.internal.RenderingDecoder
import com.plaid.internal.ResponseDecoder
import com.plaid.internal.SelectionDecoder

import kotlin.jvm.internal.Ref

import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A pane that displays a grid of selectable items.
 */
data class GridSelectionPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to MessageMerger.protoMergeImpl with this as the left side; other is
     * typed Message?, so how a null or different message type is merged is decided there, not
     * here.
     */
    override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
    /**
     * Encoded size is computed on first access and then reused; the cache relies on the instance
     * not changing after construction, which the val-only constructor supports.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * The per-instance descriptor forwards to the companion's lazily built one, so all instances
     * share a single descriptor object.
     */
    override val descriptor: MessageDescriptor<GridSelectionPane>
        get() = Companion.descriptor
    /**
     * The companion implements Message.Companion, which is what lets generic pbandk code and
     * parent descriptors decode this type without naming the class.
     */
    companion object : Message.Companion<GridSelectionPane> {
        /**
         * Built lazily on first use; it has no declared fields and an empty unknownFields map.
         */
        val defaultInstance by lazy { GridSelectionPane() }
        override val descriptor: MessageDescriptor<GridSelectionPane> by lazy {
            // The field list is empty, so an instance holds no declared data; its only content is
            // the unknownFields map returned by readMessage at decodeWith.
            MessageDescriptor(
                fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane",
                messageClass = GridSelectionPane::class,
                messageCompanion = this,
                fields = emptyList()
            )
        }
        /**
         * With no fields to collect, no holders are needed: a shared decoder instance is used and
         * readMessage's result becomes unknownFields directly.
         */
        override fun decodeWith(u: MessageDecoder): GridSelectionPane =
            GridSelectionPane(u.readMessage(this, GridSelectionPaneDecoder.instance))
    }
    /**
     * Every sub-message field is nullable with a null default, so an absent sub-message stays
     * distinguishable from one that is present but empty.
     */
    data class Rendering(
        /** Any institution data needed by the pane.
         */
        val institution: RenderedInstitution? = null,
        /** The header image of the pane.
         */
        val headerAsset: RenderedAssetAppearance? = null,
        /** The headline displayed above the selection grid.
         */
        val header: LocalizedString? = null,
        /** The selection grid configuration.
         */
        val selection: Selection? = null,
        /** The button content.
         */
        val button: ButtonContent? = null,
        /** The SDK events triggered during the pane lifecycle.
         */
        val events: Events? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<Rendering>
            get() = Companion.descriptor
        companion object : Message.Companion<Rendering> {
            val defaultInstance by lazy { Rendering() }
            override val descriptor: MessageDescriptor<Rendering> by lazy {
                // Each FieldDescriptor ties the proto name, wire number and camelCase JSON name to
                // the property getter used when encoding. Wire numbers 1 to 6 identify fields in
                // encoded data, so changing one breaks reading of data already written.
                // messageDescriptor is passed as the property reference this@Companion::descriptor
                // rather than its value, because reading descriptor here would re-enter this lazy
                // initializer before it has finished.
                MessageDescriptor(
                    fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane.Rendering",
                    messageClass = Rendering::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "institution",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = RenderedInstitution.Companion),
                            jsonName = "institution",
                            value = Rendering::institution
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "header_asset",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = RenderedAssetAppearance.Companion),
                            jsonName = "headerAsset",
                            value = Rendering::headerAsset
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "header",
                            number = 3,
                            type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                            jsonName = "header",
                            value = Rendering::header
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "selection",
                            number = 4,
                            type = FieldDescriptor.Type.Message(messageCompanion = Selection.Companion),
                            jsonName = "selection",
                            value = Rendering::selection
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "button",
                            number = 5,
                            type = FieldDescriptor.Type.Message(messageCompanion = ButtonContent.Companion),
                            jsonName = "button",
                            value = Rendering::button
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
            /**
             * Decoding works through out-parameters. There is one Ref.ObjectRef per field, each
             * starting at null. They go to RenderingDecoder while readMessage runs, and their
             * elements are read back afterwards. A holder the decoder never sets stays null,
             * matching the constructor default: if only the header holder is set, the result has
             * header filled and the other five fields null.
             */
            override fun decodeWith(u: MessageDecoder): Rendering {
                val institution = Ref.ObjectRef<RenderedInstitution?>()
                institution.element = null
                val headerAsset = Ref.ObjectRef<RenderedAssetAppearance?>()
                headerAsset.element = null
                val header = Ref.ObjectRef<LocalizedString?>()
                header.element = null
                val selection = Ref.ObjectRef<Selection?>()
                selection.element = null
                val button = Ref.ObjectRef<ButtonContent?>()
                button.element = null
                val events = Ref.ObjectRef<Events?>()
                events.element = null

                // The holders must exist before this call and be read only after it returns;
                // reading them earlier would see only the initial nulls.
                val unknownFields = u.readMessage(this, RenderingDecoder(institution, headerAsset, header, selection, button, events))

                // Arguments are positional and follow the constructor's parameter order, so
                // reordering the constructor parameters requires reordering this call to match.
                return Rendering(institution.element, headerAsset.element, header.element, selection.element, button.element, events.element, unknownFields)
            }
        }
        /**
         * items is a repeated field of grid image items and behavior is an enum that defaults to
         * GridSelectionBehavior.fromValue(0), the value numbered 0.
         */
        data class Selection(
            /** A description prompting the user to select an item in the grid.
             */
            val prompt: LocalizedString? = null,
            val items: List<GridSelectionImageItem> = emptyList(),
            /** The behavior of the selection grid.
             */
            val behavior: GridSelectionBehavior = GridSelectionBehavior.fromValue(0),
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<Selection>
                get() = Companion.descriptor
            companion object : Message.Companion<Selection> {
                val defaultInstance by lazy { Selection() }
                override val descriptor: MessageDescriptor<Selection> by lazy {
                    // items is declared Repeated with GridSelectionImageItem as element type, and
                    // behavior is declared Enum through GridSelectionBehavior's companion; these
                    // types must match the constructor properties the value getters read.
                    MessageDescriptor(
                        fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane.Rendering.Selection",
                        messageClass = Selection::class,
                        messageCompanion = this,
                        fields = listOf(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "prompt",
                                number = 1,
                                type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                                jsonName = "prompt",
                                value = Selection::prompt
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "items",
                                number = 2,
                                type = FieldDescriptor.Type.Repeated<GridSelectionImageItem>(valueType = FieldDescriptor.Type.Message(messageCompanion = GridSelectionImageItem.Companion)),
                                jsonName = "items",
                                value = Selection::items
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "behavior",
                                number = 3,
                                type = FieldDescriptor.Type.Enum(enumCompanion = GridSelectionBehavior.Companion),
                                jsonName = "behavior",
                                value = Selection::behavior
                            )
                        )
                    )
                }
                /**
                 * Same out-parameter pattern as Rendering.decodeWith. The items holder carries a
                 * ListWithSize.Builder rather than a finished List and stays null unless the
                 * decoder sets it.
                 */
                override fun decodeWith(u: MessageDecoder): Selection {
                    val prompt = Ref.ObjectRef<LocalizedString?>()
                    prompt.element = null
                    val items = Ref.ObjectRef<ListWithSize.Builder<GridSelectionImageItem>?>()
                    items.element = null
                    val behavior = Ref.ObjectRef<GridSelectionBehavior>()
                    // Unlike the other holders, this one starts at fromValue(0) rather than null,
                    // because behavior has a non-null type; it is the same value the constructor
                    // uses as default.
                    behavior.element = GridSelectionBehavior.fromValue(0)

                    val unknownFields = u.readMessage(this, SelectionDecoder(prompt, items, behavior))

                    // ListWithSize.Builder.fixed turns the items builder, which may still be null
                    // if none were set, into the List passed to the constructor.
                    return Selection(prompt.element, ListWithSize.Builder.fixed(items.element), behavior.element, unknownFields)
                }
            }
        }
        /**
         * onAppear is repeated, so any number of events can be attached to the pane appearing. The
         * two tap events are single optional messages that default to null.
         */
        data class Events(
            /** Triggered when the pane first appears on the screen.
             */
            val onAppear: List<SDKEvent> = emptyList(),
            /** Triggered when the user taps the submit button.
             */
            val onButtonTap: SDKEvent? = null,
            /** Triggered when the user taps the secondary button.
             */
            val onSecondaryButtonTap: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<Events>
                get() = Companion.descriptor
            companion object : Message.Companion<Events> {
                val defaultInstance by lazy { Events() }
                override val descriptor: MessageDescriptor<Events> by lazy {
                    MessageDescriptor(
                        fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane.Rendering.Events",
                        messageClass = Events::class,
                        messageCompanion = this,
                        fields = listOf(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_appear",
                                number = 1,
                                type = FieldDescriptor.Type.Repeated<SDKEvent>(valueType = FieldDescriptor.Type.Message(messageCompanion = SDKEvent.Companion)),
                                jsonName = "onAppear",
                                value = Events::onAppear
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_button_tap",
                                number = 2,
                                type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent.Companion),
                                jsonName = "onButtonTap",
                                value = Events::onButtonTap
                            ),
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "on_secondary_button_tap",
                                number = 3,
                                type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent.Companion),
                                jsonName = "onSecondaryButtonTap",
                                value = Events::onSecondaryButtonTap
                            )
                        )
                    )
                }
                /**
                 * The onAppear holder collects a list builder, while the two tap holders each hold
                 * at most one SDKEvent; all three start empty or null.
                 */
                override fun decodeWith(u: MessageDecoder): Events {
                    val onAppear = Ref.ObjectRef<ListWithSize.Builder<SDKEvent>?>()
                    onAppear.element = null
                    val onButtonTap = Ref.ObjectRef<SDKEvent?>()
                    onButtonTap.element = null
                    val onSecondaryButtonTap = Ref.ObjectRef<SDKEvent?>()
                    onSecondaryButtonTap.element = null

                    val unknownFields = u.readMessage(this, EventsDecoder(onAppear, onButtonTap, onSecondaryButtonTap))

                    // The onAppear builder goes through ListWithSize.Builder.fixed, the same
                    // conversion Selection applies to items.
                    return Events(ListWithSize.Builder.fixed(onAppear.element), onButtonTap.element, onSecondaryButtonTap.element, unknownFields)
                }
            }
        }
    }
    /**
     * action carries at most one branch of the one-of; null means neither submit nor exit is set.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<Actions>
            get() = Companion.descriptor
        /**
         * The safe cast yields the Exit payload only when the active branch is Exit, and null
         * otherwise; for example, an action of Action.Submit(b) makes exit null.
         */
        val exit: ExitAction?
            get() = (action as? Action.Exit)?.value
        /**
         * Mirrors exit: with action set to Action.Submit(b) this returns b, and with Action.Exit
         * or null it returns null.
         */
        val submit: ButtonTapAction?
            get() = (action as? Action.Submit)?.value

        /**
         * Submit and Exit are the only branches. Adding one also needs a getter like those above,
         * a FieldDescriptor marked oneofMember, and handling in ActionsDecoder.
         */
        sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
            class Submit(submit: ButtonTapAction) : Action<ButtonTapAction>(submit)
            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
        }
        companion object : Message.Companion<Actions> {
            val defaultInstance by lazy { Actions() }
            override val descriptor: MessageDescriptor<Actions> by lazy {
                // Both fields are marked oneofMember and read through the submit and exit getters,
                // so for any instance at most one of them yields a non-null value. An action of
                // Action.Exit(e) gives exit = e and submit = null.
                MessageDescriptor(
                    fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane.Actions",
                    messageClass = Actions::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "submit",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = ButtonTapAction.Companion),
                            oneofMember = true,
                            jsonName = "submit",
                            value = Actions::submit
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "exit",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = ExitAction.Companion),
                            oneofMember = true,
                            jsonName = "exit",
                            value = Actions::exit
                        )
                    )
                )
            }
            /**
             * A single holder serves the whole one-of. It starts at null, and if the decoder never
             * sets it, the result has action null.
             */
            override fun decodeWith(u: MessageDecoder): Actions {
                val action = Ref.ObjectRef<Action<*>?>()
                action.element = null
                val unknownFields = u.readMessage(this, ActionsDecoder(action))
                return Actions(action.element, unknownFields)
            }
        }
        /**
         * response holds what the user picked in the grid and is null when the message carries
         * none.
         */
        data class ButtonTapAction(
            /** The response for what the user selected in the grid.
             */
            val response: Response? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<ButtonTapAction>
                get() = Companion.descriptor

            /**
             * responseId is a non-null String, so an absent value appears as the default given
             * here, never as null.
             */
            data class Response(
                /** The ID of the selected item.
                 */
                val responseId: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap()
            ) : Message {
                override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
                override val protoSize by lazy { super.protoSize }
                override val descriptor: MessageDescriptor<Response>
                    get() = Companion.descriptor
                companion object : Message.Companion<Response> {
                    val defaultInstance by lazy { Response() }
                    override val descriptor: MessageDescriptor<Response> by lazy {
                        MessageDescriptor(
                            fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane.Actions.ButtonTapAction.Response",
                            messageClass = Response::class,
                            messageCompanion = this,
                            fields = listOf(
                                FieldDescriptor(
                                    messageDescriptor = this@Companion::descriptor,
                                    name = "response_id",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.String(),
                                    jsonName = "responseId",
                                    value = Response::responseId
                                )
                            )
                        )
                    }
                    /**
                     * The holder starts at the same default as the constructor's responseId, and
                     * keeps it if ResponseDecoder never sets it.
                     */
                    override fun decodeWith(u: MessageDecoder): Response {
                        val responseId = Ref.ObjectRef<String>()
                        responseId.element = ""

                        val unknownFields = u.readMessage(this, ResponseDecoder(responseId))

                        return Response(responseId.element, unknownFields)
                    }
                }
            }
            /**
             * Response's descriptor must be reachable from here, since the response field at
             * number 1 points at Response.Companion to decode its nested message.
             */
            companion object : Message.Companion<ButtonTapAction> {
                val defaultInstance by lazy { ButtonTapAction() }
                override val descriptor: MessageDescriptor<ButtonTapAction> by lazy {
                    MessageDescriptor(
                        fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane.Actions.ButtonTapAction",
                        messageClass = ButtonTapAction::class,
                        messageCompanion = this,
                        fields = listOf(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "response",
                                number = 1,
                                type = FieldDescriptor.Type.Message(messageCompanion = Response.Companion),
                                jsonName = "response",
                                value = ButtonTapAction::response
                            )
                        )
                    )
                }
                override fun decodeWith(u: MessageDecoder): ButtonTapAction {
                    val response = Ref.ObjectRef<Response?>()
                    response.element = null

                    val unknownFields = u.readMessage(this, ButtonTapActionDecoder(response))

                    return ButtonTapAction(response.element, unknownFields)
                }
            }
        }
        /**
         * ExitAction declares no fields; its only content is unknownFields. Which action was
         * chosen is carried by the Exit branch of Actions.action holding it.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?) = MessageMerger.protoMergeImpl(this, other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<ExitAction>
                get() = Companion.descriptor
            companion object : Message.Companion<ExitAction> {
                val defaultInstance by lazy { ExitAction() }
                override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    MessageDescriptor(
                        fullName = "core.protos.link.workflow.nodes.panes.GridSelectionPane.Actions.ExitAction",
                        messageClass = ExitAction::class,
                        messageCompanion = this,
                        fields = emptyList()
                    )
                }
                /**
                 * Like the top-level decodeWith: no holders, a shared decoder instance, and
                 * readMessage's result used directly as unknownFields.
                 */
                override fun decodeWith(u: MessageDecoder): ExitAction =
                    ExitAction(u.readMessage(this, ExitActionDecoder.instance))
            }
        }
    }
}
