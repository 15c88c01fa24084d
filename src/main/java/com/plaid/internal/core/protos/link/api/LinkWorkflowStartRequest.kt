/*
 * Defines an immutable protobuf message, built on the pbandk runtime, that carries SDK and device
 * metadata, a workflow version override string and one of three configuration cases, plus two
 * nested messages for OAuth continuation data. The configuration is a sealed one-of wrapper, and
 * typed accessors unwrap whichever case is set. Each companion's decodeWith seeds mutable Ref
 * holders with the field defaults, hands them to a field reader while u.readMessage walks the
 * encoded fields, then builds the instance from the holders and the returned unknown fields.
 * Merging is delegated to MessageMerger, and descriptors and default instances are created lazily
 * on first use.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.MessageMerger
import com.plaid.internal.core.protos.link.workflow.primitives.DeviceMetadata
import com.plaid.internal.core.protos.link.workflow.primitives.SDKMetadata
import com.plaid.internal.LinkWorkflowStartRequestFieldReader
import com.plaid.internal.OAuthContinuationFieldReader
import com.plaid.internal.LegacyContinuationFieldReader
import kotlin.jvm.internal.Ref
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowStartRequest(
  public val sdkMetadata: SDKMetadata? = null,
  public val deviceMetadata: DeviceMetadata? = null,
  public val workflowVersionOverride: String = "",
  public val configuration: Configuration<*>? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Returns the wrapped value only when configuration holds the LinkConfiguration case, and null
   * when configuration is null or holds another case; at most one of the three accessors is
   * non-null.
   */
  public val linkConfiguration: com.plaid.internal.core.protos.link.workflow.primitives.LinkConfiguration?
    get() = (configuration as? Configuration.LinkConfiguration)?.`value`

  /**
   * Same unwrapping as linkConfiguration, but for the LinkTokenConfiguration case.
   */
  public val linkTokenConfiguration: com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration?
    get() = (configuration as? Configuration.LinkTokenConfiguration)?.`value`

  /**
   * Same unwrapping as linkConfiguration, but for the OauthContinuation case.
   */
  public val oauthContinuation: OAuthContinuation?
    get() = (configuration as? Configuration.OauthContinuation)?.`value`

  override val descriptor: MessageDescriptor<LinkWorkflowStartRequest>
    get() = LinkWorkflowStartRequest.descriptor

  /**
   * Computed by Message's default size logic on first access, then reused for this instance.
   */
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * The result is always typed as LinkWorkflowStartRequest; how other's fields combine with this
   * one is decided by MessageMerger.
   */
  override operator fun plus(other: Message?): LinkWorkflowStartRequest = MessageMerger.merge(this,
      other)

  /**
   * Each subclass wraps the value of exactly one case, so assigning configuration selects a single
   * case and replaces any other.
   */
  public sealed class Configuration<V>(`value`: V) : Message.OneOf<V>(`value`) {
    public class LinkConfiguration(
      linkConfiguration: com.plaid.internal.core.protos.link.workflow.primitives.LinkConfiguration,
    ) : Configuration<com.plaid.internal.core.protos.link.workflow.primitives.LinkConfiguration>(linkConfiguration)

    public class LinkTokenConfiguration(
      linkTokenConfiguration: com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration,
    ) : Configuration<com.plaid.internal.core.protos.link.workflow.primitives.LinkTokenConfiguration>(linkTokenConfiguration)

    public class OauthContinuation(
      oauthContinuation: OAuthContinuation,
    ) : Configuration<OAuthContinuation>(oauthContinuation)
  }

  /**
   * Nested message whose two strings default to empty and whose legacy part is null when absent.
   */
  public data class OAuthContinuation(
    public val responseRedirectUri: String = "",
    public val linkToken: String = "",
    public val legacy: LegacyContinuation? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
  ) : Message {
    override val descriptor: MessageDescriptor<OAuthContinuation>
      get() = OAuthContinuation.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    override operator fun plus(other: Message?): OAuthContinuation = MessageMerger.merge(this,
        other)

    public data class LegacyContinuation(
      public val oauthStateId: String = "",
      public val oauthNonce: String = "",
      override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
      override val descriptor: MessageDescriptor<LegacyContinuation>
        get() = LegacyContinuation.descriptor

      override val protoSize: Int by lazy { super.protoSize }

      override operator fun plus(other: Message?): LegacyContinuation = MessageMerger.merge(this,
          other)

      public companion object : Message.Companion<LegacyContinuation> {
        // Created by the factory the first time it is read and shared afterwards.
        public val defaultInstance: LegacyContinuation by
            lazy(LegacyContinuationDefaultFactory.INSTANCE)

        public override val descriptor: MessageDescriptor<LegacyContinuation> by
            lazy(LegacyContinuationDescriptor.INSTANCE)

        public override fun decodeWith(u: MessageDecoder): LegacyContinuation {
          // The field reader fills these holders while the message is decoded
          val oauthStateId = Ref.ObjectRef<String>()
          // The empty-string seed matches the constructor default, so a message without this field
          // decodes the same as a default-built one.
          oauthStateId.element = ""
          val oauthNonce = Ref.ObjectRef<String>()
          oauthNonce.element = ""
          val unknownFields = u.readMessage(LegacyContinuation,
              LegacyContinuationFieldReader(oauthStateId, oauthNonce))
          // Arguments follow the constructor order: state id, nonce, then the unknown fields left
          // over from decoding.
          return LegacyContinuation(oauthStateId.element, oauthNonce.element, unknownFields)
        }
      }
    }

    public companion object : Message.Companion<OAuthContinuation> {
      public val defaultInstance: OAuthContinuation by
          lazy(OAuthContinuationDefaultFactory.INSTANCE)

      public override val descriptor: MessageDescriptor<OAuthContinuation> by
          lazy(OAuthContinuationDescriptor.INSTANCE)

      public override fun decodeWith(u: MessageDecoder): OAuthContinuation {
        // The field reader fills these holders while the message is decoded
        val responseRedirectUri = Ref.ObjectRef<String>()
        // Seeds match the constructor defaults, so fields missing from the input keep their
        // default values.
        responseRedirectUri.element = ""
        val linkToken = Ref.ObjectRef<String>()
        linkToken.element = ""
        val legacy = Ref.ObjectRef<LegacyContinuation?>()
        // A message with no legacy field decodes with legacy left null.
        legacy.element = null
        val unknownFields = u.readMessage(OAuthContinuation,
            OAuthContinuationFieldReader(responseRedirectUri, linkToken, legacy))
        // The holders are read only after readMessage returns, so they reflect every field seen in
        // the input.
        return OAuthContinuation(responseRedirectUri.element, linkToken.element, legacy.element,
            unknownFields)
      }
    }
  }

  public companion object : Message.Companion<LinkWorkflowStartRequest> {
    public val defaultInstance: LinkWorkflowStartRequest by
        lazy(LinkWorkflowStartRequestDefaultFactory.INSTANCE)

    public override val descriptor: MessageDescriptor<LinkWorkflowStartRequest> by
        lazy(LinkWorkflowStartRequestDescriptor.INSTANCE)

    public override fun decodeWith(u: MessageDecoder): LinkWorkflowStartRequest {
      // The field reader fills these holders while the message is decoded
      val sdkMetadata = Ref.ObjectRef<SDKMetadata?>()
      sdkMetadata.element = null
      val deviceMetadata = Ref.ObjectRef<DeviceMetadata?>()
      deviceMetadata.element = null
      val workflowVersionOverride = Ref.ObjectRef<String>()
      workflowVersionOverride.element = ""
      // Stays null unless the reader meets one of the configuration cases.
      val configuration = Ref.ObjectRef<Configuration<*>?>()
      configuration.element = null
      // The reader takes configuration before workflowVersionOverride, unlike the constructor, so
      // keep each holder in the reader's own parameter position when editing this call.
      val unknownFields = u.readMessage(LinkWorkflowStartRequest,
          LinkWorkflowStartRequestFieldReader(sdkMetadata, deviceMetadata, configuration,
              workflowVersionOverride))
      // Arguments are passed in constructor order; unknownFields keeps any fields the reader did
      // not recognise.
      return LinkWorkflowStartRequest(sdkMetadata.element, deviceMetadata.element,
          workflowVersionOverride.element, configuration.element, unknownFields)
    }
  }
}
