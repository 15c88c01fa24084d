/*
 * Supplies a fresh ActionOverride with all fields at their defaults on every invoke, through one
 * shared factory object exposed to Java as a static field.
 */
package com.plaid.internal.core.protos.link.api

public class ActionOverrideDefaultFactory :
    Function0<LinkWorkflowEventRequest.ActionOverride> {
  override fun invoke(): LinkWorkflowEventRequest.ActionOverride =
      LinkWorkflowEventRequest.ActionOverride()

  public companion object {
    @JvmField
    public val instance: ActionOverrideDefaultFactory = ActionOverrideDefaultFactory()
  }
}
