/*
 * Describes UserInputPane.Actions.ExitAction with an empty field list, so an exit action is marked
 * only by being the member chosen at number 2 of the Actions oneof.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.MessageDescriptor

class UserInputPaneExitActionDescriptor : Function0<MessageDescriptor<UserInputPane.Actions.ExitAction>> {
  override fun invoke(): MessageDescriptor<UserInputPane.Actions.ExitAction> = MessageDescriptor(
    messageClass = UserInputPane.Actions.ExitAction::class,
    messageCompanion = UserInputPane.Actions.ExitAction,
    fields = emptyList()
  )

  companion object {
    val instance = UserInputPaneExitActionDescriptor()
  }
}
