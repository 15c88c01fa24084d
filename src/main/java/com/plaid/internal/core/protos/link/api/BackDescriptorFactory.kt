/*
 * Describes the Back message to pbandk as two string fields, the current and previous pane ids,
 * each tied to its getter, setter, proto name, number and JSON name. The descriptor is rebuilt on
 * every invoke.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.BackCurrentPaneIdGetter
import com.plaid.internal.BackCurrentPaneIdSetter
import com.plaid.internal.BackPreviousPaneIdGetter
import com.plaid.internal.BackPreviousPaneIdSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class BackDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest.Back>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.Back> {
    val companion = LinkWorkflowEventRequest.Back
    // Entries are listed in field-number order, 1 then 2. JSON keys them as currentPaneId and
    // previousPaneId, while the binary form uses tags 10 and 18.
    return MessageDescriptor(
        LinkWorkflowEventRequest.Back::class,
        companion,
        listOf(
            FieldDescriptor(
                BackCurrentPaneIdGetter(companion),
                "current_pane_id",
                1,
                FieldDescriptor.Type.Primitive.String(),
                BackCurrentPaneIdSetter,
                jsonName = "currentPaneId"
            ),
            FieldDescriptor(
                BackPreviousPaneIdGetter(companion),
                "previous_pane_id",
                2,
                FieldDescriptor.Type.Primitive.String(),
                BackPreviousPaneIdSetter,
                jsonName = "previousPaneId"
            )
        )
    )
  }

  public companion object {
    @JvmField
    public val instance: BackDescriptorFactory = BackDescriptorFactory()
  }
}
