/*
 * Supplies pbandk with a message descriptor for ChallengePane that declares no fields, and builds
 * it afresh on each invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ChallengePaneDescriptor : Function0<MessageDescriptor<ChallengePane>> {
  override fun invoke(): MessageDescriptor<ChallengePane> = MessageDescriptor(
      messageClass = ChallengePane::class,
      messageCompanion = ChallengePane.Companion,
      fields = listOf())
}
