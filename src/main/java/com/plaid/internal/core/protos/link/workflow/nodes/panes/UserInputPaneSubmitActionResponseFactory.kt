/*
 * Creates a new default SubmitAction.Response per call, the element type of the SubmitAction
 * responses list; the companion shares one instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneSubmitActionResponseFactory : Function0<UserInputPane.Actions.SubmitAction.Response> {
  override fun invoke() = UserInputPane.Actions.SubmitAction.Response()

  companion object {
    val instance = UserInputPaneSubmitActionResponseFactory()
  }
}
