/*
 * Returns a new, all-default Event on every invoke through one shared static factory.
 */
package com.plaid.internal.core.protos.link.api

public class EventDefaultFactory :
    Function0<LinkWorkflowEventRequest.Event> {
  override fun invoke(): LinkWorkflowEventRequest.Event = LinkWorkflowEventRequest.Event()

  public companion object {
    @JvmField
    public val instance: EventDefaultFactory = EventDefaultFactory()
  }
}
