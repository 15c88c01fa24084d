/*
 * Defines pbandk protobuf messages for a pane: the outer SourcePane, a nested Rendering, and an
 * Actions message whose optional oneof can hold a StartAction. Each type pairs an immutable data
 * class with a companion that lazily builds its descriptor and decodes it from a MessageDecoder.
 * Merging through plus is delegated to protoMergeImpl. Actions is the only type whose decoder maps
 * a field number to a value. The other types declare no fields, so whatever they read is kept only
 * as unknownFields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class SourcePane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): SourcePane = protoMergeImpl(other)
    /**
     * Computed once on first access; the instance is immutable, so the cached size stays valid.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<SourcePane> get() = Companion.descriptor

    public companion object : Message.Companion<SourcePane> {
        /**
         * The field list is empty, so any field read while decoding is treated as unknown rather
         * than mapped to a property.
         */
        override val descriptor by lazy {
            MessageDescriptor<SourcePane>(
                messageClass = SourcePane::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
        /**
         * The callback ignores every value because no fields are declared; only the unknown-field
         * map returned by readMessage is kept.
         */
        override fun decodeWith(u: MessageDecoder): SourcePane = SourcePane(u.readMessage(this) { _, _ -> })

        /**
         * Built lazily and shared; it has no unknown fields.
         */
        public val defaultInstance: SourcePane by lazy { SourcePane() }
    }
    /**
     * Rendering follows the same pattern as the outer message: no declared fields, only preserved
     * unknown fields.
     */
    public data class Rendering(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): Rendering = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<Rendering> get() = Companion.descriptor
        public companion object : Message.Companion<Rendering> {
            override val descriptor by lazy {
                MessageDescriptor<Rendering>(
                    messageClass = Rendering::class,
                    messageCompanion = this,
                    fields = listOf()
                )
            }
            override fun decodeWith(u: MessageDecoder): Rendering = Rendering(u.readMessage(this) { _, _ -> })

            public val defaultInstance: Rendering by lazy { Rendering() }
        }
    }
    public data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): Actions = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<Actions> get() = Companion.descriptor
        /**
         * Yields the StartAction only when action holds the Start case, and null when no action is
         * set.
         */
        public val start: StartAction? get() = (action as? Action.Start)?.value

        /**
         * Models the oneof, which holds at most one case at a time; Start is the only case
         * declared.
         */
        public sealed class Action<V>(value: V) : Message.OneOf<V>(value) {

            public class Start(start: StartAction) : Action<StartAction>(start)
        }
        public companion object : Message.Companion<Actions> {
            override val descriptor: MessageDescriptor<Actions> by lazy {
                // The single field, number 4, is marked as a oneof member and is read through the
                // start getter.
                MessageDescriptor<Actions>(
                    messageClass = Actions::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "start",
                            number = 4,
                            type = FieldDescriptor.Type.Message<StartAction>(
                                messageCompanion = StartAction.Companion
                            ),
                            value = Actions::start,
                            oneofMember = true,
                            jsonName = "start"
                        )
                    )
                )
            }
            override fun decodeWith(u: MessageDecoder): Actions {
                var action: Action<*>? = null
                // readMessage invokes the callback for each known field it decodes and returns the
                // remaining fields as the unknown map.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // If field 4 appears more than once, each occurrence overwrites action, so
                        // the last one is kept.
                        4 -> action = Action.Start(fieldValue as StartAction)
                    }
                }
                // action stays null when field 4 never appears in the input.
                return Actions(action, unknownFields)
            }

            /**
             * The default instance has no action selected, so start is null.
             */
            public val defaultInstance: Actions by lazy { Actions() }
        }
        /**
         * Carries no fields of its own, so selecting the Start case conveys the choice by itself.
         */
        public data class StartAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override operator fun plus(other: Message?): StartAction = protoMergeImpl(other)
            override val protoSize by lazy { super.protoSize }
            override val descriptor: MessageDescriptor<StartAction> get() = Companion.descriptor
            public companion object : Message.Companion<StartAction> {
                override val descriptor by lazy {
                    MessageDescriptor<StartAction>(
                        messageClass = StartAction::class,
                        messageCompanion = this,
                        fields = listOf()
                    )
                }
                /**
                 * Like the other field-less types, it keeps only the unknown fields it reads.
                 */
                override fun decodeWith(u: MessageDecoder): StartAction = StartAction(u.readMessage(this) { _, _ -> })

                public val defaultInstance: StartAction by lazy { StartAction() }
            }
        }
    }
}
