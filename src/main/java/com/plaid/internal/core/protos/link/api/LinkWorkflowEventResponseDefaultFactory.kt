/*
 * Creates a LinkWorkflowEventResponse with an empty request id and no unknown fields; the
 * companion's defaultInstance is built lazily from this shared instance.
 */
package com.plaid.internal.core.protos.link.api

public class LinkWorkflowEventResponseDefaultFactory :
    Function0<LinkWorkflowEventResponse> {
  override fun invoke(): LinkWorkflowEventResponse = LinkWorkflowEventResponse()

  public companion object {
    @JvmField
    public val instance: LinkWorkflowEventResponseDefaultFactory =
        LinkWorkflowEventResponseDefaultFactory()
  }
}
