/*
 * Makes a new default UserInputPane.Rendering per invoke; the companion keeps one shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneRenderingFactory : Function0<UserInputPane.Rendering> {
  override fun invoke() = UserInputPane.Rendering()

  companion object {
    val instance = UserInputPaneRenderingFactory()
  }
}
