/*
 * Describes UserInputPane.Actions.SubmitAction.Response as two string fields, input_id at number 1
 * and value at number 2. Each response pairs an input identifier with a string value.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserInputPaneSubmitActionResponseDescriptor : Function0<MessageDescriptor<UserInputPane.Actions.SubmitAction.Response>> {
  override fun invoke(): MessageDescriptor<UserInputPane.Actions.SubmitAction.Response> {
    val companion = UserInputPane.Actions.SubmitAction.Response

    // Both fields are primitive strings rather than messages. The JSON name differs from the proto
    // name only for input_id, which is written as inputId.
    return MessageDescriptor(
      messageClass = UserInputPane.Actions.SubmitAction.Response::class,
      messageCompanion = companion,
      fields = listOf(
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "input_id",
          number = 1,
          type = FieldDescriptor.Type.Primitive.String(),
          value = UserInputPane.Actions.SubmitAction.Response::inputId,
          jsonName = "inputId"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "value",
          number = 2,
          type = FieldDescriptor.Type.Primitive.String(),
          value = UserInputPane.Actions.SubmitAction.Response::value,
          jsonName = "value"
        )
      )
    )
  }

  companion object {
    val instance = UserInputPaneSubmitActionResponseDescriptor()
  }
}
