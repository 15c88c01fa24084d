package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LinkWorkflowEventResponseRequestIdGetter
import com.pelleza.internal.LinkWorkflowEventResponseRequestIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class LinkWorkflowEventResponseDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventResponse>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventResponse> {
    val companion = LinkWorkflowEventResponse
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
