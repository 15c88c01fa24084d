/*
 * Supplies a new, empty UserInputPane.Actions on each call; the companion holds one shared
 * factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneActionsFactory : Function0<UserInputPane.Actions> {
  override fun invoke() = UserInputPane.Actions()

  companion object {
    val instance = UserInputPaneActionsFactory()
  }
}
