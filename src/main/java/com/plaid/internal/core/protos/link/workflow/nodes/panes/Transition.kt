/*
 * Models a pane transition as a protobuf message whose style is a oneof: either an empty Default
 * or a RisingTide carrying localized messages. Each message class decodes through its companion's
 * decodeWith, which takes field callbacks from the pbandk decoder and builds a new immutable
 * instance. Descriptors and default instances come lazily from the provider objects in this
 * package. Typed accessors unwrap the oneof, plus hands merging to protoMergeImpl, and the encoded
 * size is computed once per instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.protoMergeImpl

import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class Transition(
    val style: Style<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Wraps whichever oneof member is set, so only one variant can be held at a time; a null style
     * means neither field is present.
     */
    sealed class Style<V>(value: V) : Message.OneOf<V>(value) {
        class Default(default: com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default) :
            Style<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default>(default)

        class RisingTide(risingTide: com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide) :
            Style<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide>(risingTide)
    }

    /**
     * Returns the Default payload only when style is Style.Default; for style =
     * Style.RisingTide(x) this is null while risingTide returns x.
     */
    val default: com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default? get() = (style as? Style.Default)?.value

    val risingTide: com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide? get() = (style as? Style.RisingTide)?.value

    override operator fun plus(other: Message?): com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition> get() = Companion.descriptor

    /**
     * Computed once on first read and then reused; every property is a val, so the cached size
     * stays correct.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition> {
        /**
         * Created on first access by TransitionDefaultInstanceProvider, with style left null.
         */
        val defaultInstance: com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition by lazy(TransitionDefaultInstanceProvider)

        /**
         * Only field numbers 1 and 2 set the oneof, and the when skips every other number; the map
         * that readMessage returns becomes unknownFields.
         */
        override fun decodeWith(u: MessageDecoder): com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition {
            var style: Style<*>? = null
            // The decoder hands over each known field; the last oneof member read wins
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> style = Style.Default(fieldValue as com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default)
                    // Example: input with field 1 and then field 2 leaves style as RisingTide,
                    // because both branches overwrite the same var.
                    2 -> style =
                        Style.RisingTide(fieldValue as com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide)
                }
            }

            return com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition(
                style = style,
                unknownFields = unknownFields
            )
        }

        /**
         * Built lazily; the provider refers back to this property only through a property
         * reference, so building it does not recurse.
         */
        override val descriptor: MessageDescriptor<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition> by lazy(TransitionDescriptorProvider)
    }

    /**
     * Empty message that selects the default transition; it holds only unknown fields.
     */
    data class Default(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
        override operator fun plus(other: Message?): com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default> {
            val defaultInstance: com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default by lazy(DefaultDefaultInstanceProvider)

            override fun decodeWith(u: MessageDecoder): com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default {
                // The descriptor lists no fields, so the callback has nothing to handle.
                val unknownFields = u.readMessage(this) { _, _ -> }

                return com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default(
                    unknownFields = unknownFields
                )
            }

            override val descriptor: MessageDescriptor<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.Default> by lazy(DefaultDescriptorProvider)
        }
    }

    /**
     * Transition variant holding a list of LocalizedString messages, empty by default.
     */
    data class RisingTide(val messages: List<LocalizedString> = emptyList(), override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
        override operator fun plus(other: Message?): com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide> {
            val defaultInstance: com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide by lazy(RisingTideDefaultInstanceProvider)

            override fun decodeWith(u: MessageDecoder): com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide {
                // Stays null until field 1 appears at least once.
                var messages: ListWithSize.Builder<LocalizedString>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each field-1 occurrence arrives as a sequence and is appended to one
                        // shared builder, so entries build up in order: chunks of 2 and then 1
                        // messages give a 3-element list.
                        1 -> messages = (messages ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<LocalizedString> }
                    }
                }

                // fixed receives the builder, or null when field 1 never appeared, and produces
                // the final messages list.
                return com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide(
                    messages = ListWithSize.Builder.fixed(messages),
                    unknownFields = unknownFields
                )
            }

            /**
             * Loaded lazily from RisingTideDescriptorProvider, whose field number must match
             * decodeWith.
             */
            override val descriptor: MessageDescriptor<com.plaid.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide> by lazy(RisingTideDescriptorProvider)
        }
    }
}
