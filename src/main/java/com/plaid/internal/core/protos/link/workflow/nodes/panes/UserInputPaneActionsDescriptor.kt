/*
 * Builds the pbandk descriptor for UserInputPane.Actions, which generic encode, decode and JSON
 * code reads instead of type-specific logic. Each invoke builds a fresh descriptor with four
 * message fields, numbered 1 to 4. Each field ties a property getter to the companion of its
 * nested action type. The companion's shared instance lets callers reuse one builder.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserInputPaneActionsDescriptor : Function0<MessageDescriptor<UserInputPane.Actions>> {
  override fun invoke(): MessageDescriptor<UserInputPane.Actions> {
    // The companion is kept in a local so every field points back to the same descriptor through a
    // property reference, which is read only when invoked, not while this list is being built.
    val companion = UserInputPane.Actions

    // All four fields are oneof members, so at most one of submit, exit, button disclaimer tap or
    // secondary button tap is set at a time.
    return MessageDescriptor(
      messageClass = UserInputPane.Actions::class,
      messageCompanion = companion,
      fields = listOf(
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "submit",
          number = 1,
          type = FieldDescriptor.Type.Message(messageCompanion = UserInputPane.Actions.SubmitAction),
          value = UserInputPane.Actions::submit,
          oneofMember = true,
          jsonName = "submit"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "exit",
          number = 2,
          type = FieldDescriptor.Type.Message(messageCompanion = UserInputPane.Actions.ExitAction),
          value = UserInputPane.Actions::exit,
          oneofMember = true,
          jsonName = "exit"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "button_disclaimer_tap",
          number = 3,
          type = FieldDescriptor.Type.Message(messageCompanion = UserInputPane.Actions.ButtonDisclaimerTapAction),
          value = UserInputPane.Actions::buttonDisclaimerTap,
          oneofMember = true,
          jsonName = "buttonDisclaimerTap"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "secondary_button_tap",
          number = 4,
          type = FieldDescriptor.Type.Message(messageCompanion = UserInputPane.Actions.SecondaryButtonTapAction),
          value = UserInputPane.Actions::secondaryButtonTap,
          oneofMember = true,
          jsonName = "secondaryButtonTap"
        )
      )
    )
  }

  companion object {
    val instance = UserInputPaneActionsDescriptor()
  }
}
