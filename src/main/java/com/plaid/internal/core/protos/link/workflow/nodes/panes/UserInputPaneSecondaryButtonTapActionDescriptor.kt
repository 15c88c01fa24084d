/*
 * Describes UserInputPane.Actions.SecondaryButtonTapAction with no fields. The action's only
 * information is that it is the member chosen at number 4 of the Actions oneof.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.MessageDescriptor

class UserInputPaneSecondaryButtonTapActionDescriptor : Function0<MessageDescriptor<UserInputPane.Actions.SecondaryButtonTapAction>> {
  override fun invoke(): MessageDescriptor<UserInputPane.Actions.SecondaryButtonTapAction> = MessageDescriptor(
    messageClass = UserInputPane.Actions.SecondaryButtonTapAction::class,
    messageCompanion = UserInputPane.Actions.SecondaryButtonTapAction,
    fields = emptyList()
  )

  companion object {
    val instance = UserInputPaneSecondaryButtonTapActionDescriptor()
  }
}
