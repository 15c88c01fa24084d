package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonDisclaimerTapGetter
import com.pelleza.internal.ButtonDisclaimerTapSetter
import com.pelleza.internal.ButtonTapGetter
import com.pelleza.internal.ButtonTapSetter
import com.pelleza.internal.ExitGetter
import com.pelleza.internal.ExitSetter
import com.pelleza.internal.SecondaryButtonTapGetter
import com.pelleza.internal.SecondaryButtonTapSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ActionsDescriptorFactory : Function0<MessageDescriptor<ButtonPane.Actions>> {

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
