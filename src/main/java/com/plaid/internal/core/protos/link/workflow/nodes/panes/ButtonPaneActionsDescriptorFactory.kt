/*
 * Builds the pbandk descriptor for ButtonPane.Actions. It has four nested-message fields, numbered
 * 1 to 4, and each is marked as a oneof member, so an Actions message sets at most one action.
 * Each FieldDescriptor ties a proto name and wire number to a JSON name and to the companion that
 * decodes the nested action message.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonDisclaimerTapGetter
import com.plaid.internal.ButtonDisclaimerTapSetter
import com.plaid.internal.ButtonTapGetter
import com.plaid.internal.ButtonTapSetter
import com.plaid.internal.ExitGetter
import com.plaid.internal.ExitSetter
import com.plaid.internal.SecondaryButtonTapGetter
import com.plaid.internal.SecondaryButtonTapSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Singleton Function0, so calling ButtonPaneActionsDescriptorFactory() returns the descriptor.
 */
internal object ButtonPaneActionsDescriptorFactory : Function0<MessageDescriptor<ButtonPane.Actions>> {

  /**
   * Builds a new MessageDescriptor on every call; nothing is cached. The arguments are positional,
   * as the named form in ButtonWithAccordionPaneActionsDescriptor shows: the Getter object fills
   * the messageDescriptor slot, the Setter fills value, true is oneofMember, and the last string
   * is jsonName. Renaming or renumbering an entry changes the encoded wire or JSON form.
   */
  override operator fun invoke(): MessageDescriptor<ButtonPane.Actions> = MessageDescriptor<ButtonPane.Actions>(
      ButtonPane.Actions::class,
      ButtonPane.Actions.Companion,
      listOf<FieldDescriptor<ButtonPane.Actions, *>>(
          FieldDescriptor<ButtonPane.Actions, ButtonPane.Actions.ButtonTapAction?>(
              ButtonTapGetter(ButtonPane.Actions.Companion),
              "button_tap", 1,
              FieldDescriptor.Type.Message(ButtonPane.Actions.ButtonTapAction.Companion),
              ButtonTapSetter, true, "buttonTap"
              ), FieldDescriptor<ButtonPane.Actions, ButtonPane.Actions.SecondaryButtonTapAction?>(
          SecondaryButtonTapGetter(ButtonPane.Actions.Companion),
          "secondary_button_tap",
          2,
          FieldDescriptor.Type.Message(ButtonPane.Actions.SecondaryButtonTapAction.Companion),
          SecondaryButtonTapSetter, true, "secondaryButtonTap"
          ), FieldDescriptor<ButtonPane.Actions, ButtonPane.Actions.ExitAction?>(
              ExitGetter(ButtonPane.Actions.Companion),
              "exit", 3,
              FieldDescriptor.Type.Message(ButtonPane.Actions.ExitAction.Companion),
              ExitSetter, true, "exit"
              ), FieldDescriptor<ButtonPane.Actions, ButtonPane.Actions.ButtonDisclaimerTapAction?>(
              ButtonDisclaimerTapGetter(ButtonPane.Actions.Companion),
              "button_disclaimer_tap", 4,
              FieldDescriptor.Type.Message(ButtonPane.Actions.ButtonDisclaimerTapAction.Companion),
              ButtonDisclaimerTapSetter, true, "buttonDisclaimerTap"
              )
      ))
}
