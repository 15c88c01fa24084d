/*
 * Defines a protobuf message that carries a workflow session id, a continuation token and a list
 * of pane outputs, built on the pbandk runtime. The companion's decodeWith reads fields by number
 * into local variables and then builds one immutable instance. The lazily built descriptor maps
 * each Kotlin property to its field number, wire type and JSON name.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.plaid.internal.mergeMessages
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LinkWorkflowNextRequest(val workflowSessionId: kotlin.String = "", val continuationToken: kotlin.String =
      "", val paneOutputs: kotlin.collections.List<PaneOutput> = emptyList(), override val unknownFields:
      kotlin.collections.Map<kotlin.Int, UnknownField> = emptyMap()) : Message {
  override operator fun plus(other: Message?): LinkWorkflowNextRequest = mergeMessages(this, other)

  override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> get() = Companion.descriptor

  /**
   * Computed on first access and then cached, which holds up because every property is a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<LinkWorkflowNextRequest> {
    /**
     * Built once on first use: empty strings, an empty list and no unknown fields.
     */
    val defaultInstance: LinkWorkflowNextRequest by lazy { LinkWorkflowNextRequest() }

    @Suppress("UNCHECKED_CAST")
    override fun decodeWith(u: MessageDecoder): LinkWorkflowNextRequest {
      var workflowSessionId = ""
      var continuationToken = ""
      // Stays null until field 2 first appears, so no builder is made for messages without pane
      // outputs.
      var paneOutputs: ListWithSize.Builder<PaneOutput>? = null
      // Collects each decoded field by its proto field number
      val unknownFields = u.readMessage(LinkWorkflowNextRequest) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          1 -> workflowSessionId = fieldValue as kotlin.String
          // Repeated field 2 can arrive as several separate chunks, and each chunk's Sequence is
          // appended to the same builder in wire order.
          2 -> paneOutputs = (paneOutputs ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<PaneOutput> }
          3 -> continuationToken = fieldValue as kotlin.String
        }
      }
      // Constructor order differs from wire numbers: continuationToken is field 3 but the second
      // argument.
      return LinkWorkflowNextRequest(workflowSessionId, continuationToken, ListWithSize.Builder.fixed(paneOutputs),
          unknownFields)
    }

    override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> by lazy {
      MessageDescriptor(LinkWorkflowNextRequest::class, LinkWorkflowNextRequest,
          listOf(FieldDescriptor(this@Companion::descriptor, "workflow_session_id", 1,
          FieldDescriptor.Type.Primitive.String(), LinkWorkflowNextRequest::workflowSessionId,
          jsonName = "workflowSessionId"),
          FieldDescriptor(this@Companion::descriptor, "pane_outputs", 2,
          FieldDescriptor.Type.Repeated<PaneOutput>(FieldDescriptor.Type.Message(PaneOutput.Companion)),
          LinkWorkflowNextRequest::paneOutputs, jsonName = "paneOutputs"),
          FieldDescriptor(this@Companion::descriptor, "continuation_token", 3,
          FieldDescriptor.Type.Primitive.String(), LinkWorkflowNextRequest::continuationToken,
          jsonName = "continuationToken")))
    }
  }
}
