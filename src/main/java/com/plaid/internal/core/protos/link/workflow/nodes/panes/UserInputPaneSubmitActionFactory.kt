/*
 * Returns a new default SubmitAction on each call; one shared stateless factory sits in the
 * companion.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneSubmitActionFactory : Function0<UserInputPane.Actions.SubmitAction> {
  override fun invoke() = UserInputPane.Actions.SubmitAction()

  companion object {
    val instance = UserInputPaneSubmitActionFactory()
  }
}
