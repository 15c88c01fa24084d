/*
 * Holds seven text facts about a device as a protobuf message that pbandk can encode and decode.
 * The companion's descriptor ties each field number and JSON name to a property, and
 * decodeWithImpl uses the same numbers to rebuild an instance from a decoder. Field numbers the
 * code does not know are carried in unknownFields rather than dropped. Combining two messages is
 * handed to MessageMerger through plus.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.MessageMerger

import pbandk.Message
import pbandk.MessageDecoder

/**
 * Every field defaults to an empty string, so a message with nothing set equals defaultInstance.
 */
public data class DeviceMetadata(
    public val manufacturer: String = "",
    public val model: String = "",
    public val os: String = "",
    public val osVersion: String = "",
    public val locale: String = "",
    public val countryCode: String = "",
    public val languageCode: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): DeviceMetadata = MessageMerger.protoMergeImpl(this, other)

    /**
     * Every instance shares the single lazily built companion descriptor.
     */
    override val descriptor: pbandk.MessageDescriptor<DeviceMetadata>
        get() = Companion.descriptor

    // Computed once per instance
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<DeviceMetadata> {
        /**
         * Built once on first use and shared, with all seven fields empty.
         */
        public val defaultInstance: DeviceMetadata by lazy { DeviceMetadata() }

        /**
         * Decoding goes through the private extension at the end of this file.
         */
        override fun decodeWith(u: MessageDecoder): DeviceMetadata = DeviceMetadata.decodeWithImpl(u)

        /**
         * Each field descriptor gets a reference to this property, not its value, so the
         * descriptor can point back to itself while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<DeviceMetadata> by lazy {
            // The field numbers 1 to 7 here must match the branches in decodeWithImpl. name is the
            // proto snake_case form, jsonName the camelCase form, for example os_version and
            // osVersion.
            pbandk.MessageDescriptor(
                messageClass = DeviceMetadata::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "manufacturer",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "manufacturer",
                        value = DeviceMetadata::manufacturer
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "model",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "model",
                        value = DeviceMetadata::model
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "os",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "os",
                        value = DeviceMetadata::os
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "os_version",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "osVersion",
                        value = DeviceMetadata::osVersion
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "locale",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "locale",
                        value = DeviceMetadata::locale
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "country_code",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "countryCode",
                        value = DeviceMetadata::countryCode
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "language_code",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "languageCode",
                        value = DeviceMetadata::languageCode
                    )
                )
            )
        }
    }
}

/**
 * Suppressions cover the casts and the local variables that shadow property names.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_VALUE")
private fun DeviceMetadata.Companion.decodeWithImpl(u: MessageDecoder): DeviceMetadata {
    // Each local starts at its default, so a field missing from the input decodes as "".
    var manufacturer: String = ""
    var model: String = ""
    var os: String = ""
    var osVersion: String = ""
    var locale: String = ""
    var countryCode: String = ""
    var languageCode: String = ""

    // The lambda runs once per field read. If a number repeats, the later assignment overwrites
    // the earlier one. Numbers outside 1 to 7 hit no branch, and the map readMessage returns is
    // stored as unknownFields.
    val unknownFields = u.readMessage(DeviceMetadata) { fieldNum: Int, fieldVal: Any? ->
        when (fieldNum) {
            // The cast relies on the decoder producing a String for fields declared as
            // Primitive.String.
            1 -> manufacturer = fieldVal as String
            2 -> model = fieldVal as String
            3 -> os = fieldVal as String
            4 -> osVersion = fieldVal as String
            5 -> locale = fieldVal as String
            6 -> countryCode = fieldVal as String
            7 -> languageCode = fieldVal as String
        }
    }

    // The message is built only once, after all fields have been read, because its properties are
    // immutable.
    return DeviceMetadata(
        manufacturer = manufacturer,
        model = model,
        os = os,
        osVersion = osVersion,
        locale = locale,
        countryCode = countryCode,
        languageCode = languageCode,
        unknownFields = unknownFields
    )
}
