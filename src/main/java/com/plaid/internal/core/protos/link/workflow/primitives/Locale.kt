/*
 * Defines an immutable protobuf message holding a display language and a list of country codes,
 * built on the pbandk runtime. The companion's lazily built descriptor maps proto field 1
 * (display_language, a string) and field 2 (country_codes, a repeated string) to their JSON names
 * and accessor refs. Decoding goes through decodeWith, which hands mutable holders to
 * LocaleFieldReader and then builds the final instance from whatever the reader stored. Merging is
 * delegated to MessageMerger.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.LocaleCountryCodesDescriptorRef
import com.plaid.internal.LocaleCountryCodesRef
import com.plaid.internal.LocaleDisplayLanguageDescriptorRef
import com.plaid.internal.LocaleDisplayLanguageRef
import com.plaid.internal.LocaleFieldReader
import com.plaid.internal.MessageMerger
import kotlin.jvm.internal.Ref
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are the proto3 zero values: an empty string and an empty list. unknownFields keeps tags
 * the descriptor does not list, so they survive a decode and re-encode.
 */
data class Locale(
    val displayLanguage: String = "",
    val countryCodes: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
    /**
     * Computed once on first access. Caching is sound because every property is a val, so the
     * encoded size cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<Locale>
        get() = Companion.descriptor

    companion object : Message.Companion<Locale> {
        val defaultInstance: Locale by lazy { Locale() }
        /**
         * Built lazily on first use. Field numbers 1 and 2 are the wire tags the decoder matches,
         * so changing them breaks compatibility with already encoded data.
         */
        override val descriptor: MessageDescriptor<Locale> by lazy {
            MessageDescriptor(
                messageClass = Locale::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = LocaleDisplayLanguageDescriptorRef(this),
                        name = "display_language",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = LocaleDisplayLanguageRef.INSTANCE,
                        jsonName = "displayLanguage"
                    ),
                    FieldDescriptor(
                        messageDescriptor = LocaleCountryCodesDescriptorRef(this),
                        name = "country_codes",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.String()
                        ),
                        value = LocaleCountryCodesRef.INSTANCE,
                        jsonName = "countryCodes"
                    )
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): Locale {
            val displayLanguage = Ref.ObjectRef<String>()
            displayLanguage.element = ""
            // Starts as null rather than as an empty builder. fixed below converts whatever the
            // reader left, possibly still null, into the immutable list.
            val countryCodes = Ref.ObjectRef<ListWithSize.Builder<String>?>()
            countryCodes.element = null
            // The reader stores each decoded field value into the refs above
            val unknownFields = u.readMessage(this, LocaleFieldReader(displayLanguage, countryCodes))
            // A field missing from the input keeps its seeded value, so an empty payload yields a
            // Locale equal to defaultInstance.
            return Locale(displayLanguage.element, ListWithSize.Builder.fixed(countryCodes.element), unknownFields)
        }
    }
}
