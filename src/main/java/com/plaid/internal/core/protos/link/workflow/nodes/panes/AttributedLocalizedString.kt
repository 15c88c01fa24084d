/*
 * Protobuf message for text that comes with named actions: an optional LocalizedString in field 1
 * and a map from string keys to LocalAction in field 2. Decoding goes through the companion, which
 * collects fields from pbandk's readMessage callback and then builds an immutable instance. The
 * lazily built descriptor lists both fields by number, JSON name and property, so generic pbandk
 * code can size, encode and merge the message. ActionsEntry is the key/value message that carries
 * each map entry on the wire.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.protoMergeImpl

public data class AttributedLocalizedString(
    val localizedString: LocalizedString? = null,
    val actions: Map<String, LocalAction> = emptyMap(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): AttributedLocalizedString = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<AttributedLocalizedString> get() = Companion.descriptor
    /**
     * Computed on first access and then cached, which is consistent only because every property is
     * a read-only val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<AttributedLocalizedString> {
        /**
         * Instance with every field at its default: no string, an empty map and no unknown fields.
         */
        val defaultInstance: AttributedLocalizedString by lazy { AttributedLocalizedString() }

        override fun decodeWith(u: pbandk.MessageDecoder): AttributedLocalizedString {
            var localizedString: LocalizedString? = null
            // Stays null until the first map entry arrives, so no builder is created when field 2
            // is absent.
            var actions: pbandk.MessageMap.Builder<String, LocalAction>? = null

            // The callback runs once per field read, and the map that comes back holds the fields
            // that the when block does not handle.
            val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                when (fieldNum) {
                    // If field 1 appears more than once, each occurrence overwrites the previous
                    // one here.
                    1 -> localizedString = fieldValue as LocalizedString
                    // Map fields arrive as a sequence of decoded entries
                    2 -> actions = (actions ?: pbandk.MessageMap.Builder()).apply {
                        this.entries += fieldValue as Sequence<Map.Entry<String, LocalAction>>
                    }
                }
            }

            // Turns the collected entries into the map given to the constructor, next to the
            // unknown fields kept by readMessage.
            return AttributedLocalizedString(localizedString, pbandk.MessageMap.Builder.fixed(actions), unknownFields)
        }

        override val descriptor: pbandk.MessageDescriptor<AttributedLocalizedString> by lazy {
            val fieldsList = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "localized_string",
                    number = 1,
                    type =
                        pbandk.FieldDescriptor.Type.Message(
                            LocalizedString.Companion
                        ),
                                        jsonName = "localizedString",
                    value = AttributedLocalizedString::localizedString
                ),
                        pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "actions",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Map(
                        keyType =
                        pbandk.FieldDescriptor.Type.Primitive.String(),
                        valueType =
                        pbandk.FieldDescriptor.Type.Message(
                            LocalAction.Companion
                        )
                    ),
                                        jsonName = "actions",
                    value = AttributedLocalizedString::actions
                )
            )

            pbandk.MessageDescriptor(
                messageClass = AttributedLocalizedString::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * Implements Map.Entry, so a decoded entry can be added straight into the actions builder;
     * value is nullable because field 2 may be missing from an entry.
     */
    public data class ActionsEntry(
        override val key: String = "",
        override val value: LocalAction? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<String, LocalAction?> {
        override operator fun plus(other: pbandk.Message?): ActionsEntry = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<ActionsEntry> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        public companion object : pbandk.Message.Companion<ActionsEntry> {
            val defaultInstance: ActionsEntry by lazy { ActionsEntry() }

            override fun decodeWith(u: pbandk.MessageDecoder): ActionsEntry {
                // These start values match the constructor defaults, so an entry with no key field
                // decodes to key "" and value null.
                var key = ""
                var value: LocalAction? = null

                val unknownFields = u.readMessage(this) { fieldNum, fieldValue ->
                    when (fieldNum) {
                        1 -> key = fieldValue as String
                        2 -> value = fieldValue as LocalAction
                    }
                }

                return ActionsEntry(key, value, unknownFields)
            }

            override val descriptor: pbandk.MessageDescriptor<ActionsEntry> by lazy {
                val fieldsList = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "key",
                        number = 1,
                        type =
                            pbandk.FieldDescriptor.Type.Primitive.String(),
                                            jsonName = "key",
                        value = ActionsEntry::key
                    ),
                            pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 2,
                        type =
                            pbandk.FieldDescriptor.Type.Message(
                                LocalAction.Companion
                            ),
                                            jsonName = "value",
                        value = ActionsEntry::value
                    )
                )

                pbandk.MessageDescriptor(
                    messageClass = ActionsEntry::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }
}
