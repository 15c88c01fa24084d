/*
 * Creates a new default UserInputPane on each call; the companion exposes one shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneFactory : Function0<UserInputPane> {
  override fun invoke() = UserInputPane()

  companion object {
    val instance = UserInputPaneFactory()
  }
}
