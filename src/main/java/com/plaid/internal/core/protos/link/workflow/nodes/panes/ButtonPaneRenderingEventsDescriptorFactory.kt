/*
 * Builds the pbandk descriptor for ButtonPane.Rendering.Events, which holds SDKEvent messages.
 * on_appear (1) is repeated, while on_button_tap (2) and on_secondary_button_tap (3) are single
 * events. None of the three is a oneof member, so all of them can be set together.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.OnAppearGetter2
import com.plaid.internal.OnAppearSetter2
import com.plaid.internal.OnButtonTapGetter2
import com.plaid.internal.OnButtonTapSetter2
import com.plaid.internal.OnSecondaryButtonTapGetter
import com.plaid.internal.OnSecondaryButtonTapSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ButtonPaneRenderingEventsDescriptorFactory : Function0<MessageDescriptor<ButtonPane.Rendering.Events>> {

  /**
   * on_appear is typed List<SDKEvent> and wrapped in Type.Repeated around the SDKEvent message
   * type, so it holds any number of events in the order they are read. The other two fields are
   * nullable and hold at most one event each. A new descriptor is built on every call.
   */
  override operator fun invoke(): MessageDescriptor<ButtonPane.Rendering.Events> = MessageDescriptor<ButtonPane.Rendering.Events>(
      ButtonPane.Rendering.Events::class,
      ButtonPane.Rendering.Events.Companion,
      listOf<FieldDescriptor<ButtonPane.Rendering.Events, *>>(
          FieldDescriptor<ButtonPane.Rendering.Events, List<SDKEvent>>(
              OnAppearGetter2(ButtonPane.Rendering.Events.Companion),
              "on_appear",
              1,
              FieldDescriptor.Type.Repeated<SDKEvent>(FieldDescriptor.Type.Message(SDKEvent.Companion)),
              OnAppearSetter2,
              jsonName = "onAppear"
              ), FieldDescriptor<ButtonPane.Rendering.Events, SDKEvent?>(
              OnButtonTapGetter2(ButtonPane.Rendering.Events.Companion),
              "on_button_tap",
              2,
              FieldDescriptor.Type.Message(SDKEvent.Companion),
              OnButtonTapSetter2,
              jsonName = "onButtonTap"
              ), FieldDescriptor<ButtonPane.Rendering.Events, SDKEvent?>(
          OnSecondaryButtonTapGetter(ButtonPane.Rendering.Events.Companion),
          "on_secondary_button_tap", 3,
          FieldDescriptor.Type.Message(SDKEvent.Companion),
          OnSecondaryButtonTapSetter,
          jsonName = "onSecondaryButtonTap"
          )
      ))
}
