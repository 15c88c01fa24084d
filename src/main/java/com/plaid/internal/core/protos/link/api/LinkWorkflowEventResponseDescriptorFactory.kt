/*
 * Describes LinkWorkflowEventResponse to pbandk as a single string field, request_id, number 1,
 * JSON name requestId, reached through its generated getter and setter. The response companion's
 * descriptor property runs this factory once through lazy.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.LinkWorkflowEventResponseRequestIdGetter
import com.plaid.internal.LinkWorkflowEventResponseRequestIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class LinkWorkflowEventResponseDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventResponse>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventResponse> {
    val companion = LinkWorkflowEventResponse
    // For field 1 as a string the tag is (1 << 3) | 2 = 10, so the id abc encodes as 0A 03
    // followed by its three bytes.
    return MessageDescriptor(
        LinkWorkflowEventResponse::class,
        companion,
        listOf(
            FieldDescriptor(
                LinkWorkflowEventResponseRequestIdGetter(companion),
                "request_id",
                1,
                FieldDescriptor.Type.Primitive.String(),
                LinkWorkflowEventResponseRequestIdSetter,
                jsonName = "requestId"
            )
        )
    )
  }

  public companion object {
    @JvmField
    public val instance: LinkWorkflowEventResponseDescriptorFactory =
        LinkWorkflowEventResponseDescriptorFactory()
  }
}
