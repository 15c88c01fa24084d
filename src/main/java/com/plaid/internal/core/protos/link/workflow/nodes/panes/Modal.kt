/*
 * A protobuf message for a modal, holding a title, body content and two buttons, all optional, on
 * the pbandk runtime. The companion's decodeWith reads fields by number from a MessageDecoder and
 * builds an immutable instance. The lazily built descriptor ties the same numbers 1 to 4 to the
 * properties and their proto and JSON names.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.protoMergeImpl

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/** Represents a modal. */
data class Modal(
    /** Title of the modal. */
    val title: LocalizedString? = null,
    /** Content of the modal. */
    val content: LocalizedString? = null,
    /** Primary button of the modal. */
    val button: ButtonContent? = null,
    /** Secondary button of the modal. */
    val secondaryButton: ButtonContent? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    /**
     * Every instance returns the companion's one descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<Modal>
        get() = Companion.descriptor
    /**
     * Merging with another message, which may be null, is handed to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Size is computed on first access and then cached, which holds because every property is a
     * val.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<Modal> {
        /**
         * An all-null Modal with no unknown fields, created once on first use.
         */
        val defaultInstance by lazy { Modal() }
        override fun decodeWith(u: MessageDecoder): Modal {
            // These locals start as null, so a field absent from the input stays null in the
            // result.
            var title: LocalizedString? = null
            var content: LocalizedString? = null
            var button: ButtonContent? = null
            var secondaryButton: ButtonContent? = null

            // The decoder reports each known field to this callback; what it returns holds the unknown ones.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The casts match the descriptor's types for each number, and a field number
                    // seen twice is overwritten, so the last value wins.
                    1 -> title = fieldValue as LocalizedString
                    2 -> content = fieldValue as LocalizedString
                    3 -> button = fieldValue as ButtonContent
                    4 -> secondaryButton = fieldValue as ButtonContent
                    else -> Unit // Unknown field, do nothing
                }
            }
            // Arguments are positional and must follow the constructor's parameter order.
            return Modal(title, content, button, secondaryButton, unknownFields)
        }
        /**
         * This is lazy because each FieldDescriptor refers back to this descriptor through
         * this@Companion::descriptor.
         */
        override val descriptor: MessageDescriptor<Modal> by lazy {
            MessageDescriptor(
                messageClass = Modal::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "title",
                        1,
                        FieldDescriptor.Type.Message(LocalizedString.Companion),
                        Modal::title,
                        jsonName = "title"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "content",
                        2,
                        FieldDescriptor.Type.Message(LocalizedString.Companion),
                        Modal::content,
                        jsonName = "content"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "button",
                        3,
                        FieldDescriptor.Type.Message(ButtonContent.Companion),
                        Modal::button,
                        jsonName = "button"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "secondary_button",
                        4,
                        FieldDescriptor.Type.Message(ButtonContent.Companion),
                        Modal::secondaryButton,
                        jsonName = "secondaryButton"
                    )
                )
            )
        }
    }
}
