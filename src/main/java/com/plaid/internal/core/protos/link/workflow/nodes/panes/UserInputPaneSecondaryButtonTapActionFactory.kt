/*
 * Gives a new SecondaryButtonTapAction on each invoke; because the type describes no fields, no
 * instance carries described data.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

class UserInputPaneSecondaryButtonTapActionFactory : Function0<UserInputPane.Actions.SecondaryButtonTapAction> {
  override fun invoke() = UserInputPane.Actions.SecondaryButtonTapAction()

  companion object {
    val instance = UserInputPaneSecondaryButtonTapActionFactory()
  }
}
