/*
 * Returns a new Back message with every field at its default on each call, through one shared
 * static factory.
 */
package com.plaid.internal.core.protos.link.api

public class BackDefaultFactory :
    Function0<LinkWorkflowEventRequest.Back> {
  override fun invoke(): LinkWorkflowEventRequest.Back = LinkWorkflowEventRequest.Back()

  public companion object {
    @JvmField
    public val instance: BackDefaultFactory = BackDefaultFactory()
  }
}
