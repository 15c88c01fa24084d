/*
 * Models a text value that holds either a lookup key or an already translated string, never both,
 * as a single oneof. decodeWith fills that oneof from wire fields 1 and 2. The lazily built
 * descriptor exposes the key and translation getters to the encoder and JSON code.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LocalizedString(
    val keyOrTranslation: KeyOrTranslation<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): LocalizedString = MessageMerger.protoMergeImpl(this, other)
    /**
     * Computed once on first access; every property is immutable, so the cached size stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<LocalizedString> get() = Companion.descriptor

    /**
     * Key and Translation both carry a String, so only the subclass tells which one is set.
     */
    sealed class KeyOrTranslation<V>(value: V) : Message.OneOf<V>(value) {
        class Key(key: String = "") : KeyOrTranslation<String>(key)
        class Translation(translation: String = "") : KeyOrTranslation<String>(translation)
    }

    /**
     * Each getter is null unless that variant is set; with no oneof set, as in defaultInstance,
     * both return null.
     */
    val key: String? get() = (keyOrTranslation as? KeyOrTranslation.Key)?.value
    val translation: String? get() = (keyOrTranslation as? KeyOrTranslation.Translation)?.value

    companion object : Message.Companion<LocalizedString> {
        val defaultInstance: LocalizedString by lazy { LocalizedString() }
        override fun decodeWith(u: MessageDecoder): LocalizedString {
            var keyOrTranslation: KeyOrTranslation<*>? = null

            // If both fields 1 and 2 appear, whichever is read later replaces the other; any other
            // field number is returned in unknownFields.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> keyOrTranslation = KeyOrTranslation.Key(fieldValue as String)
                    2 -> keyOrTranslation = KeyOrTranslation.Translation(fieldValue as String)
                }
            }

            return LocalizedString(keyOrTranslation, unknownFields)
        }

        /**
         * hasPresence lets an empty key or translation still be recorded as set, separate from the
         * null case.
         */
        override val descriptor: MessageDescriptor<LocalizedString> by lazy {
            MessageDescriptor(
                messageClass = LocalizedString::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "key",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        value = LocalizedString::key,
                        oneofMember = true,
                        jsonName = "key"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "translation",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        value = LocalizedString::translation,
                        oneofMember = true,
                        jsonName = "translation"
                    )
                )
            )
        }
    }
}
