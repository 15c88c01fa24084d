/*
 * Produces a new empty Rendering.Prompt on every call; one shared factory lives in the companion.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneRenderingPromptFactory : Function0<UserInputPane.Rendering.Prompt> {
  override fun invoke() = UserInputPane.Rendering.Prompt()

  companion object {
    val instance = UserInputPaneRenderingPromptFactory()
  }
}
