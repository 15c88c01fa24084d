package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LinkWorkflowEventRequestEventsGetter
import com.pelleza.internal.LinkWorkflowEventRequestEventsSetter
import com.pelleza.internal.LinkWorkflowEventRequestLegacyAnalyticsGetter
import com.pelleza.internal.LinkWorkflowEventRequestLegacyAnalyticsSetter
import com.pelleza.internal.LinkWorkflowEventRequestWorkflowSessionIdGetter
import com.pelleza.internal.LinkWorkflowEventRequestWorkflowSessionIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class LinkWorkflowEventRequestDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest> {
    val companion = LinkWorkflowEventRequest
    return MessageDescriptor(
        LinkWorkflowEventRequest::class,
        companion,
        listOf(
            FieldDescriptor(
                LinkWorkflowEventRequestLegacyAnalyticsGetter(companion),
                "legacy_analytics",
                1,
                FieldDescriptor.Type.Repeated(
                    FieldDescriptor.Type.Message(LinkWorkflowEventRequest.LegacyAnalytics)),
                LinkWorkflowEventRequestLegacyAnalyticsSetter,
                jsonName = "legacyAnalytics"
            ),
            FieldDescriptor(
                LinkWorkflowEventRequestWorkflowSessionIdGetter(companion),
                "workflow_session_id",
                2,
                FieldDescriptor.Type.Primitive.String(),
                LinkWorkflowEventRequestWorkflowSessionIdSetter,
                jsonName = "workflowSessionId"
            ),
            FieldDescriptor(
                LinkWorkflowEventRequestEventsGetter(companion),
                "events",
                3,
                FieldDescriptor.Type.Repeated(
                    FieldDescriptor.Type.Message(LinkWorkflowEventRequest.Event)),
                LinkWorkflowEventRequestEventsSetter,
                jsonName = "events"
            )
        )
    )
  }

  public companion object {
    @JvmField
    public val instance: LinkWorkflowEventRequestDescriptorFactory =
        LinkWorkflowEventRequestDescriptorFactory()
  }
}
