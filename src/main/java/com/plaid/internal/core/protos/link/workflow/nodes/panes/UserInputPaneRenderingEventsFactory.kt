/*
 * Returns a new empty Rendering.Events on each call; one shared stateless factory is held in the
 * companion.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneRenderingEventsFactory : Function0<UserInputPane.Rendering.Events> {
  override fun invoke() = UserInputPane.Rendering.Events()

  companion object {
    val instance = UserInputPaneRenderingEventsFactory()
  }
}
