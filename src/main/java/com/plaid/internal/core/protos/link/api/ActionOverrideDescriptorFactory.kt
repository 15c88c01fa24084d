/*
 * Builds the pbandk descriptor for ActionOverride, tying each of its two string fields to its
 * proto name, field number, camel-case JSON name and getter and setter, so generic encoders and
 * decoders can read and write the message. Every invoke builds a new descriptor and field list.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.ActionOverrideCurrentPaneIdGetter
import com.plaid.internal.ActionOverrideCurrentPaneIdSetter
import com.plaid.internal.ActionOverrideLocalActionIdGetter
import com.plaid.internal.ActionOverrideLocalActionIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class ActionOverrideDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest.ActionOverride>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.ActionOverride> {
    val companion = LinkWorkflowEventRequest.ActionOverride
    // Field numbers are what goes on the wire: current_pane_id, field 1 with the length-delimited
    // string wire type, gets tag (1 << 3) | 2 = 10, and local_action_id gets 18. Renumbering
    // breaks compatibility with bytes already encoded.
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
