/*
 * Describes UserInputPane.Actions.ButtonDisclaimerTapAction to pbandk with an empty field list.
 * The action carries no data, so its presence alone marks the tap. A shared builder sits in the
 * companion.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.MessageDescriptor

class UserInputPaneButtonDisclaimerTapActionDescriptor : Function0<MessageDescriptor<UserInputPane.Actions.ButtonDisclaimerTapAction>> {
  override fun invoke(): MessageDescriptor<UserInputPane.Actions.ButtonDisclaimerTapAction> = MessageDescriptor(
    messageClass = UserInputPane.Actions.ButtonDisclaimerTapAction::class,
    messageCompanion = UserInputPane.Actions.ButtonDisclaimerTapAction,
    fields = emptyList()
  )

  companion object {
    val instance = UserInputPaneButtonDisclaimerTapActionDescriptor()
  }
}
