/*
 * Lists for pbandk the three fields of the credentials pane's Rendering.Events message, all
 * carrying SDKEvent messages. on_appear is repeated and so holds a list of events. Each of the two
 * tap fields holds a single event. invoke returns a new descriptor on every call, and the
 * companion offers one shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.RenderingEventsOnAppearGetter3
import com.plaid.internal.RenderingEventsOnAppearSetter3
import com.plaid.internal.RenderingEventsOnButtonTapGetter2
import com.plaid.internal.RenderingEventsOnButtonTapSetter2
import com.plaid.internal.RenderingEventsOnSecondaryButtonTapGetter3
import com.plaid.internal.RenderingEventsOnSecondaryButtonTapSetter3
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class CredentialsPaneRenderingEventsDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Rendering.Events>> {

    override fun invoke(): MessageDescriptor<CredentialsPane.Rendering.Events> {
        // Repeated wraps the Message type, so tag 1 may occur many times on the wire, and each
        // occurrence adds one SDKEvent to the list; two such records give a two-element list. Tags
        // 2 and 3 are singular message fields. Each names its own getter and setter objects built
        // around the Events companion.
        return MessageDescriptor(
            messageClass = CredentialsPane.Rendering.Events::class,
            messageCompanion = CredentialsPane.Rendering.Events.Companion,
            fields = listOf(
                FieldDescriptor(
                    jsonName = "onAppear",
                    name = "on_appear",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
                    messageDescriptor = RenderingEventsOnAppearGetter3(CredentialsPane.Rendering.Events.Companion),
                    value = RenderingEventsOnAppearSetter3.instance
                ),
                FieldDescriptor(
                    jsonName = "onButtonTap",
                    name = "on_button_tap",
                    number = 2,
                    type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                    messageDescriptor = RenderingEventsOnButtonTapGetter2(CredentialsPane.Rendering.Events.Companion),
                    value = RenderingEventsOnButtonTapSetter2.instance
                ),
                FieldDescriptor(
                    jsonName = "onSecondaryButtonTap",
                    name = "on_secondary_button_tap",
                    number = 3,
                    type = FieldDescriptor.Type.Message(SDKEvent.Companion),
                    messageDescriptor = RenderingEventsOnSecondaryButtonTapGetter3(CredentialsPane.Rendering.Events.Companion),
                    value = RenderingEventsOnSecondaryButtonTapSetter3.instance
                )
            )
        )
    }

    companion object {
        @JvmField
        val instance = CredentialsPaneRenderingEventsDescriptorFactory()
    }
}
