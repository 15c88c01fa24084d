/*
 * Describes UserInputPane.Rendering.Events to pbandk: the SDKEvent messages tied to the pane
 * appearing, to a submit tap and to a secondary button tap. The descriptor is built anew on each
 * invoke, and the companion exposes one shared builder.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserInputPaneRenderingEventsDescriptor : Function0<MessageDescriptor<UserInputPane.Rendering.Events>> {
  @Suppress("LongMethod")
  override fun invoke(): MessageDescriptor<UserInputPane.Rendering.Events> {
    val companion = UserInputPane.Rendering.Events

    // on_appear is repeated, so it holds any number of SDKEvent messages in order. The two tap
    // hooks are each a single SDKEvent field, numbered 2 and 3.
    return MessageDescriptor(
      messageClass = UserInputPane.Rendering.Events::class,
      messageCompanion = companion,
      fields = listOf(
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "on_appear",
          number = 1,
          type = FieldDescriptor.Type.Repeated<SDKEvent>(valueType = FieldDescriptor.Type.Message(messageCompanion = SDKEvent)),
          value = UserInputPane.Rendering.Events::onAppear,
          jsonName = "onAppear"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "on_submit_tap",
          number = 2,
          type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent),
          value = UserInputPane.Rendering.Events::onSubmitTap,
          jsonName = "onSubmitTap"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "on_secondary_button_tap",
          number = 3,
          type = FieldDescriptor.Type.Message(messageCompanion = SDKEvent),
          value = UserInputPane.Rendering.Events::onSecondaryButtonTap,
          jsonName = "onSecondaryButtonTap"
        )
      )
    )
  }

  companion object {
    val instance = UserInputPaneRenderingEventsDescriptor()
  }
}
