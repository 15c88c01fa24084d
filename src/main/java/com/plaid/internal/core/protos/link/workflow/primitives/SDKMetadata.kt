/*
 * Defines an immutable protobuf message describing an SDK client: its client type, version and
 * commit strings, and integration mode, on the pbandk runtime. The companion's lazy descriptor
 * maps fields 1 to 4 to their wire tags, JSON names and accessor refs. The two enum fields are
 * typed through the ClientType and IntegrationMode companions. decodeWith seeds one mutable holder
 * per field with the proto3 default and passes all four to SDKMetadataFieldReader, in declaration
 * order. It then assembles the result from those holders plus the unknown fields the decoder
 * returns. Merging is delegated to MessageMerger.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.MessageMerger
import com.plaid.internal.SDKMetadataClientTypeDescriptorRef
import com.plaid.internal.SDKMetadataClientTypeRef
import com.plaid.internal.SDKMetadataCommitDescriptorRef
import com.plaid.internal.SDKMetadataCommitRef
import com.plaid.internal.SDKMetadataFieldReader
import com.plaid.internal.SDKMetadataIntegrationModeDescriptorRef
import com.plaid.internal.SDKMetadataIntegrationModeRef
import com.plaid.internal.SDKMetadataVersionDescriptorRef
import com.plaid.internal.SDKMetadataVersionRef
import kotlin.jvm.internal.Ref
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The enum defaults come from fromValue(0), matching the proto3 rule that an unset enum reads as
 * its zero value. The strings default to empty.
 */
data class SDKMetadata(
    val clientType: ClientType = ClientType.fromValue(0),
    val version: String = "",
    val commit: String = "",
    val integrationMode: IntegrationMode = IntegrationMode.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = MessageMerger.merge(this, other)
    /**
     * Computed once and cached, which is sound because all properties are vals on an immutable
     * data class.
     */
    override val protoSize by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<SDKMetadata>
        get() = Companion.descriptor

    companion object : Message.Companion<SDKMetadata> {
        val defaultInstance: SDKMetadata by lazy { SDKMetadata() }
        /**
         * Built lazily so the enum companions are only touched on first use. Numbers 1 to 4 are
         * the wire tags; changing them breaks decoding of existing payloads.
         */
        override val descriptor: MessageDescriptor<SDKMetadata> by lazy {
            MessageDescriptor(
                messageClass = SDKMetadata::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = SDKMetadataClientTypeDescriptorRef(this),
                        name = "client_type",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = ClientType
                        ),
                        value = SDKMetadataClientTypeRef.INSTANCE,
                        jsonName = "clientType"
                    ),
                    FieldDescriptor(
                        messageDescriptor = SDKMetadataVersionDescriptorRef(this),
                        name = "version",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SDKMetadataVersionRef.INSTANCE,
                        jsonName = "version"
                    ),
                    FieldDescriptor(
                        messageDescriptor = SDKMetadataCommitDescriptorRef(this),
                        name = "commit",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SDKMetadataCommitRef.INSTANCE,
                        jsonName = "commit"
                    ),
                    FieldDescriptor(
                        messageDescriptor = SDKMetadataIntegrationModeDescriptorRef(this),
                        name = "integration_mode",
                        number = 4,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = IntegrationMode
                        ),
                        value = SDKMetadataIntegrationModeRef.INSTANCE,
                        jsonName = "integrationMode"
                    )
                )
            )
        }

        /**
         * Each Ref.ObjectRef lets the reader write a field value that this method reads after
         * readMessage returns. If a tag repeats in the input, the holder simply keeps the last
         * value written.
         */
        override fun decodeWith(u: MessageDecoder): SDKMetadata {
            val clientType = Ref.ObjectRef<ClientType>()
            // Seeding with the defaults means an absent field decodes to its proto3 zero value.
            // For example, input carrying only field 2 = "1.0" yields clientType fromValue(0),
            // version "1.0", commit "" and integrationMode fromValue(0).
            clientType.element = ClientType.fromValue(0)
            val version = Ref.ObjectRef<String>()
            version.element = ""
            val commit = Ref.ObjectRef<String>()
            commit.element = ""
            val integrationMode = Ref.ObjectRef<IntegrationMode>()
            // The holders go to SDKMetadataFieldReader as clientType, version, commit and
            // integrationMode. Reordering either this list or the reader's parameters would route
            // values into the wrong holder.
            integrationMode.element = IntegrationMode.fromValue(0)
            // The reader stores each decoded field value into the refs above
            val unknownFields = u.readMessage(
                this,
                SDKMetadataFieldReader(clientType, version, commit, integrationMode)
            )
            // The arguments are passed positionally in constructor order. Tags the descriptor does
            // not know are kept in unknownFields instead of being dropped.
            return SDKMetadata(
                clientType.element,
                version.element,
                commit.element,
                integrationMode.element,
                unknownFields
            )
        }
    }
}
