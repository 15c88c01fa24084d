/*
 * Describes the Event message to pbandk as three nested message fields, an action override, a back
 * step and a client open delay, plus a string workflow session id. Each nested field's type points
 * at another message's companion, and the descriptors for those messages are built by the
 * ActionOverride, Back and ClientOpenDelay factories. Encoding an Event therefore walks into those
 * descriptors for fields 1 to 3.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.EventActionOverrideGetter
import com.plaid.internal.EventActionOverrideSetter
import com.plaid.internal.EventBackGetter
import com.plaid.internal.EventBackSetter
import com.plaid.internal.EventClientOpenDelayGetter
import com.plaid.internal.EventClientOpenDelaySetter
import com.plaid.internal.EventWorkflowSessionIdGetter
import com.plaid.internal.EventWorkflowSessionIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class EventDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest.Event>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.Event> {
    // The Event companion is given both to the descriptor and to each getter.
    val companion = LinkWorkflowEventRequest.Event
    // The three message fields pass an extra true argument positionally before their JSON name.
    // Field 4 leaves that argument at its default by naming jsonName instead, so a new field has
    // to choose which form to follow. All four fields are length-delimited, giving tags 10, 18, 26
    // and 34.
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
