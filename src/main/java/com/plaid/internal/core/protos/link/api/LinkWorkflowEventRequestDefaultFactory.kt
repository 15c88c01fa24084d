/*
 * Creates an empty LinkWorkflowEventRequest, with defaults for every field, on each invoke,
 * through one shared static factory.
 */
package com.plaid.internal.core.protos.link.api

public class LinkWorkflowEventRequestDefaultFactory :
    Function0<LinkWorkflowEventRequest> {
  override fun invoke(): LinkWorkflowEventRequest = LinkWorkflowEventRequest()

  public companion object {
    @JvmField
    public val instance: LinkWorkflowEventRequestDefaultFactory =
        LinkWorkflowEventRequestDefaultFactory()
  }
}
