/*
 * Builds a pbandk descriptor for ChallengePane.Actions.ExitAction with no fields, so the message
 * encodes no properties. A new descriptor is made per call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ChallengePaneExitActionDescriptor : Function0<MessageDescriptor<ChallengePane.Actions.ExitAction>> {
  override fun invoke(): MessageDescriptor<ChallengePane.Actions.ExitAction> =
      MessageDescriptor(
      messageClass = ChallengePane.Actions.ExitAction::class,
      messageCompanion = ChallengePane.Actions.ExitAction.Companion,
      fields = listOf())
}
