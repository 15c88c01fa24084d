/*
 * Describes ChallengePane.Rendering.Events to pbandk with a single repeated field, on_appear at
 * tag 1, whose elements are SDKEvent messages. Any number of events, including none, decode into
 * one list, and JSON uses the key onAppear.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.OnAppearAccessor2
import com.plaid.internal.OnAppearRef
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object ChallengePaneEventsDescriptor : Function0<MessageDescriptor<ChallengePane.Rendering.Events>> {
  override fun invoke(): MessageDescriptor<ChallengePane.Rendering.Events> = MessageDescriptor(
      messageClass = ChallengePane.Rendering.Events::class,
      messageCompanion = ChallengePane.Rendering.Events.Companion,
      fields = listOf(
      FieldDescriptor(
      messageDescriptor = OnAppearAccessor2(ChallengePane.Rendering.Events),
      name = "on_appear",
      number = 1,
      type =
          FieldDescriptor.Type.Repeated(valueType =
           FieldDescriptor.Type.Message(SDKEvent.Companion)),
      value = OnAppearRef,
      jsonName = "onAppear"
    )))
}
