/*
 * Describes ClientOpenDelay to pbandk as a single field, delay_ms, number 1, tied to its getter,
 * setter and JSON name delayMs.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.ClientOpenDelayDelayMsGetter
import com.plaid.internal.ClientOpenDelayDelayMsSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class ClientOpenDelayDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest.ClientOpenDelay>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.ClientOpenDelay> {
    val companion = LinkWorkflowEventRequest.ClientOpenDelay
    // delay_ms is declared a string field, so its value is text, not a number. A delay of 250 is
    // carried as the JSON string "250" and under binary tag 10.
    return MessageDescriptor(
        LinkWorkflowEventRequest.ClientOpenDelay::class,
        companion,
        listOf(
            FieldDescriptor(
                ClientOpenDelayDelayMsGetter(companion),
                "delay_ms",
                1,
                FieldDescriptor.Type.Primitive.String(),
                ClientOpenDelayDelayMsSetter,
                jsonName = "delayMs"
            )
        )
    )
  }

  public companion object {
    @JvmField
    public val instance: ClientOpenDelayDescriptorFactory = ClientOpenDelayDescriptorFactory()
  }
}
