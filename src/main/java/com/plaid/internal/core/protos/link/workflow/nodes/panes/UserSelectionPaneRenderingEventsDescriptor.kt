/*
 * Builds the descriptor for UserSelectionPane.Rendering.Events, where on_appear (1) is a repeated
 * SDKEvent list and on_submit_tap (2) and on_secondary_button_tap (3) each hold one SDKEvent.
 * Every entry names its jsonName and leaves the oneof flag at its default.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.RenderingEventsOnAppearGetter
import com.plaid.internal.RenderingEventsOnAppearSetter
import com.plaid.internal.RenderingEventsOnSecondaryButtonTapGetter
import com.plaid.internal.RenderingEventsOnSecondaryButtonTapSetter
import com.plaid.internal.RenderingEventsOnSubmitTapGetter
import com.plaid.internal.RenderingEventsOnSubmitTapSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserSelectionPaneRenderingEventsDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Rendering.Events>>(0), () -> MessageDescriptor<UserSelectionPane.Rendering.Events> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneRenderingEventsDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Rendering.Events> {
        val companion = UserSelectionPane.Rendering.Events.Companion
        // Each on_appear element is written as its own record under tag 10, so an empty list
        // writes nothing and three events write tag 10 three times. on_secondary_button_tap uses
        // tag 26 (3 shifted left three bits plus wire type 2).
        return MessageDescriptor(UserSelectionPane.Rendering.Events::class, companion, listOf<FieldDescriptor<UserSelectionPane.Rendering.Events, *>>(FieldDescriptor(RenderingEventsOnAppearGetter(companion), "on_appear", 1, FieldDescriptor.Type.Repeated<SDKEvent>(FieldDescriptor.Type.Message(SDKEvent.Companion)), RenderingEventsOnAppearSetter.INSTANCE, jsonName = "onAppear"), FieldDescriptor(RenderingEventsOnSubmitTapGetter(companion), "on_submit_tap", 2, FieldDescriptor.Type.Message(SDKEvent.Companion), RenderingEventsOnSubmitTapSetter.INSTANCE, jsonName = "onSubmitTap"), FieldDescriptor(RenderingEventsOnSecondaryButtonTapGetter(companion), "on_secondary_button_tap", 3, FieldDescriptor.Type.Message(SDKEvent.Companion), RenderingEventsOnSecondaryButtonTapSetter.INSTANCE, jsonName = "onSecondaryButtonTap")))
    }
}
