/*
 * Carries a single string request id plus any fields the decoder did not recognise. The companion
 * supplies a lazily built descriptor and default instance. decodeWith rebuilds a message by
 * letting a field callback fill an AtomicReference while pbandk reads the bytes, then wraps that
 * value and the leftover unknown fields.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.LinkWorkflowEventResponseRequestIdDecoder
import com.plaid.internal.MessageMerger
import java.util.concurrent.atomic.AtomicReference
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class LinkWorkflowEventResponse(
  public val requestId: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  public override operator fun plus(other: Message?): LinkWorkflowEventResponse =
      MessageMerger.protoMergeImpl(this, other)

  public override val descriptor: MessageDescriptor<LinkWorkflowEventResponse>
    get() = LinkWorkflowEventResponse.descriptor

  /**
   * Computed once on first access and then cached, which holds because every property is a val.
   */
  public override val protoSize: Int by lazy {
  super.protoSize
  }

  public companion object : Message.Companion<LinkWorkflowEventResponse> {
    /**
     * lazy delays building the descriptor until first use and runs the factory at most once.
     */
    public override val descriptor: MessageDescriptor<LinkWorkflowEventResponse> by
        lazy(LinkWorkflowEventResponseDescriptorFactory.instance)

    public override fun decodeWith(u: MessageDecoder): LinkWorkflowEventResponse {
      // The field callback stores request_id here while the message is read
      val _requestId = AtomicReference<String?>("")
      val unknownFields = u.readMessage(
          LinkWorkflowEventResponse, LinkWorkflowEventResponseRequestIdDecoder(_requestId))
      // The reference starts as "", so input without request_id decodes to an empty id; !! throws
      // if the callback stored null. Input carrying field 1 as abc yields requestId abc.
      return LinkWorkflowEventResponse(_requestId.get()!!, unknownFields)
    }

    public val defaultInstance: LinkWorkflowEventResponse by
        lazy(LinkWorkflowEventResponseDefaultFactory.instance)
  }
}
