/*
 * Returns a fresh ExitAction on each invoke; the stateless factory is shared through its companion
 * instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneExitActionFactory : Function0<UserInputPane.Actions.ExitAction> {
  override fun invoke() = UserInputPane.Actions.ExitAction()

  companion object {
    val instance = UserInputPaneExitActionFactory()
  }
}
