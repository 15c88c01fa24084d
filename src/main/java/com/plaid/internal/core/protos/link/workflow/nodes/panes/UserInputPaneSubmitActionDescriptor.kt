/*
 * Describes UserInputPane.Actions.SubmitAction, the oneof member at number 1 of Actions, as a
 * single repeated field of SubmitAction.Response messages.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserInputPaneSubmitActionDescriptor : Function0<MessageDescriptor<UserInputPane.Actions.SubmitAction>> {
  override fun invoke(): MessageDescriptor<UserInputPane.Actions.SubmitAction> {
    val companion = UserInputPane.Actions.SubmitAction

    // Responses is repeated, so a submit may carry zero or more entries, and the element order is
    // kept when encoded.
    return MessageDescriptor(
      messageClass = UserInputPane.Actions.SubmitAction::class,
      messageCompanion = companion,
      fields = listOf(
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "responses",
          number = 1,
          type = FieldDescriptor.Type.Repeated<UserInputPane.Actions.SubmitAction.Response>(valueType = FieldDescriptor.Type.Message(messageCompanion = UserInputPane.Actions.SubmitAction.Response)),
          value = UserInputPane.Actions.SubmitAction::responses,
          jsonName = "responses"
        )
      )
    )
  }

  companion object {
    val instance = UserInputPaneSubmitActionDescriptor()
  }
}
