/*
 * Defines the immutable link token configuration message: three strings plus unknown fields kept
 * from decoding. The companion decodes by filling three refs through a string-field decoder and
 * then builds the message from them. Its descriptor and default instance come lazily from the two
 * factory objects.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import kotlin.jvm.internal.Ref

/**
 * Link token configuration message.
 */
data class LinkTokenConfiguration(
    /** Link token */
    val linkToken: String = "",
    val linkOpenId: String = "",
    val linkPersistentId: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    /**
     * Merging is delegated entirely to the shared merger; this class adds no field logic of its
     * own.
     */
    override operator fun plus(other: pbandk.Message?): com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration = com.plaid.internal.MessageMerger.merge(this, other)

    /**
     * Every instance returns the single lazily built companion descriptor.
     */
    override val descriptor: pbandk.MessageDescriptor<com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration>
        get() = Companion.descriptor

    /**
     * Compares the same four properties that hashCode combines, so equal messages hash alike.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration &&
        linkToken == other.linkToken &&
        linkOpenId == other.linkOpenId &&
        linkPersistentId == other.linkPersistentId &&
        unknownFields == other.unknownFields

    /**
     * Expands to a*29791 + b*961 + c*31 + d for the four property hashes, with Int overflow
     * wrapping silently.
     */
    override fun hashCode(): kotlin.Int = (
        (
            linkToken.hashCode() * 31 +
                linkOpenId.hashCode()
            ) * 31 +
            linkPersistentId.hashCode()
        ) * 31 +
        unknownFields.hashCode()

    override fun toString(): kotlin.String = "LinkTokenConfiguration(linkToken=$linkToken, linkOpenId=$linkOpenId, linkPersistentId=$linkPersistentId, unknownFields=$unknownFields)"

    /**
     * Computed on first access and then reused for this instance.
     */
    override val protoSize: kotlin.Int by kotlin.lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration> {
        val defaultInstance: com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration by kotlin.lazy(com.plaid.internal.core.protos.link.workflow.primitives.DefaultInstanceFactory)

        /**
         * Decoding needs a two-step build because the constructor runs only after the decoder has
         * read every field.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration {
            // Each ref starts at the property's default, so a field the decoder never sets keeps
            // that default.
            val link_token_underlying = Ref.ObjectRef<kotlin.String>().apply { element = "" }
            val link_open_id_underlying = Ref.ObjectRef<kotlin.String>().apply { element = "" }
            val link_persistent_id_underlying = Ref.ObjectRef<kotlin.String>().apply { element = "" }
            // Whatever readMessage does not route into the refs comes back as the unknown-fields
            // map.
            val unknownFields = u.readMessage(com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration, com.plaid.internal.StringFieldsDecoder(link_token_underlying, link_open_id_underlying, link_persistent_id_underlying))
            return com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration(
                link_token_underlying.element,
                link_open_id_underlying.element,
                link_persistent_id_underlying.element,
                unknownFields
            )
        }

        override val descriptor: pbandk.MessageDescriptor<com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration> by kotlin.lazy(com.plaid.internal.core.protos.link.workflow.primitives.DescriptorFactory)
    }
}
