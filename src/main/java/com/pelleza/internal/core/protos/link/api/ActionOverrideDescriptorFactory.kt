package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.ActionOverrideCurrentPaneIdGetter
import com.pelleza.internal.ActionOverrideCurrentPaneIdSetter
import com.pelleza.internal.ActionOverrideLocalActionIdGetter
import com.pelleza.internal.ActionOverrideLocalActionIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class ActionOverrideDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest.ActionOverride>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.ActionOverride> {
    val companion = LinkWorkflowEventRequest.ActionOverride
    return MessageDescriptor(
        LinkWorkflowEventRequest.ActionOverride::class,
        companion,
        listOf(
            FieldDescriptor(
                ActionOverrideCurrentPaneIdGetter(companion),
                "current_pane_id",
                1,
                FieldDescriptor.Type.Primitive.String(),
                ActionOverrideCurrentPaneIdSetter,
                jsonName = "currentPaneId"
            ),
            FieldDescriptor(
                ActionOverrideLocalActionIdGetter(companion),
                "local_action_id",
                2,
                FieldDescriptor.Type.Primitive.String(),
                ActionOverrideLocalActionIdSetter,
                jsonName = "localActionId"
            )
        )
    )
  }

  public companion object {
    @JvmField
    public val instance: ActionOverrideDescriptorFactory = ActionOverrideDescriptorFactory()
  }
}
