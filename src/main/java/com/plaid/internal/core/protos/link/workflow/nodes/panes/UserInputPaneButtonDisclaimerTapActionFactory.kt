/*
 * Returns a new ButtonDisclaimerTapAction on every call for code that needs an empty instance; the
 * companion holds one shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneButtonDisclaimerTapActionFactory : Function0<UserInputPane.Actions.ButtonDisclaimerTapAction> {
  override fun invoke() = UserInputPane.Actions.ButtonDisclaimerTapAction()

  companion object {
    val instance = UserInputPaneButtonDisclaimerTapActionFactory()
  }
}
