/*
 * Singleton returning a new default ChallengePane.Actions on each invoke.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ChallengePaneActionsFactory : Function0<ChallengePane.Actions> {
  override fun invoke(): ChallengePane.Actions = ChallengePane.Actions()
}
