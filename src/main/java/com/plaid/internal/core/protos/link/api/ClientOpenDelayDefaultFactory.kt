/*
 * Creates a ClientOpenDelay with all fields at their defaults on each invoke; the shared factory
 * is a static field for Java callers.
 */
package com.plaid.internal.core.protos.link.api

public class ClientOpenDelayDefaultFactory :
    Function0<LinkWorkflowEventRequest.ClientOpenDelay> {
  override fun invoke(): LinkWorkflowEventRequest.ClientOpenDelay =
      LinkWorkflowEventRequest.ClientOpenDelay()

  public companion object {
    @JvmField
    public val instance: ClientOpenDelayDefaultFactory = ClientOpenDelayDefaultFactory()
  }
}
