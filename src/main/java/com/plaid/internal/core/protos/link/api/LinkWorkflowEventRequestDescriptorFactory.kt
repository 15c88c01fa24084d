/*
 * Describes the top-level LinkWorkflowEventRequest to pbandk as a repeated list of legacy
 * analytics entries, a string workflow session id and a repeated list of events. The element types
 * are the nested LegacyAnalytics and Event messages. Their descriptors in turn reach
 * ActionOverride, Back, ClientOpenDelay and the analytics protos, which makes this descriptor the
 * root of the whole request tree.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.LinkWorkflowEventRequestEventsGetter
import com.plaid.internal.LinkWorkflowEventRequestEventsSetter
import com.plaid.internal.LinkWorkflowEventRequestLegacyAnalyticsGetter
import com.plaid.internal.LinkWorkflowEventRequestLegacyAnalyticsSetter
import com.plaid.internal.LinkWorkflowEventRequestWorkflowSessionIdGetter
import com.plaid.internal.LinkWorkflowEventRequestWorkflowSessionIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class LinkWorkflowEventRequestDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest> {
    val companion = LinkWorkflowEventRequest
    // A repeated message field writes one length-delimited entry per element. A request with two
    // events emits tag 26 twice, and an empty list emits no bytes for that field. This session id,
    // field 2, is separate from the one each Event carries as its field 4.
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
