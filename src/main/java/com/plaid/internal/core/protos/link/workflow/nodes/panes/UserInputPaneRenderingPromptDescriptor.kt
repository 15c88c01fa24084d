/*
 * Describes UserInputPane.Rendering.Prompt, the element type of the Rendering prompts list, as two
 * message fields: a LocalizedString text at number 1 and a TextInput input at number 2.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserInputPaneRenderingPromptDescriptor : Function0<MessageDescriptor<UserInputPane.Rendering.Prompt>> {
  override fun invoke(): MessageDescriptor<UserInputPane.Rendering.Prompt> {
    val companion = UserInputPane.Rendering.Prompt

    // Both fields are singular messages, so a prompt holds at most one text and one input; the
    // repeated form lives one level up, in the prompts field of Rendering.
    return MessageDescriptor(
      messageClass = UserInputPane.Rendering.Prompt::class,
      messageCompanion = companion,
      fields = listOf(
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "text",
          number = 1,
          type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString),
          value = UserInputPane.Rendering.Prompt::text,
          jsonName = "text"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "input",
          number = 2,
          type = FieldDescriptor.Type.Message(messageCompanion = TextInput),
          value = UserInputPane.Rendering.Prompt::input,
          jsonName = "input"
        )
      )
    )
  }

  companion object {
    val instance = UserInputPaneRenderingPromptDescriptor()
  }
}
