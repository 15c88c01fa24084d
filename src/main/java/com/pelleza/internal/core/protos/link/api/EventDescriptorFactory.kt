package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.EventActionOverrideGetter
import com.pelleza.internal.EventActionOverrideSetter
import com.pelleza.internal.EventBackGetter
import com.pelleza.internal.EventBackSetter
import com.pelleza.internal.EventClientOpenDelayGetter
import com.pelleza.internal.EventClientOpenDelaySetter
import com.pelleza.internal.EventWorkflowSessionIdGetter
import com.pelleza.internal.EventWorkflowSessionIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class EventDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest.Event>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.Event> {
    val companion = LinkWorkflowEventRequest.Event
    return MessageDescriptor(
        LinkWorkflowEventRequest.Event::class,
        companion,
        listOf(
            FieldDescriptor(
                EventActionOverrideGetter(companion),
                "action_override",
                1,
                FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ActionOverride),
                EventActionOverrideSetter,
                true,
                "actionOverride"
            ),
            FieldDescriptor(
                EventBackGetter(companion),
                "back",
                2,
                FieldDescriptor.Type.Message(LinkWorkflowEventRequest.Back),
                EventBackSetter,
                true,
                "back"
            ),
            FieldDescriptor(
                EventClientOpenDelayGetter(companion),
                "client_open_delay",
                3,
                FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ClientOpenDelay),
                EventClientOpenDelaySetter,
                true,
                "clientOpenDelay"
            ),
            FieldDescriptor(
                EventWorkflowSessionIdGetter(companion),
                "workflow_session_id",
                4,
                FieldDescriptor.Type.Primitive.String(),
                EventWorkflowSessionIdSetter,
                jsonName = "workflowSessionId"
            )
        )
    )
  }

  public companion object {
    @JvmField
    public val instance: EventDescriptorFactory = EventDescriptorFactory()
  }
}
