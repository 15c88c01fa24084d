/*
 * Singleton that returns a new default ChallengePane.Actions.ExitAction each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ChallengePaneExitActionFactory : Function0<ChallengePane.Actions.ExitAction> {
  override fun invoke(): ChallengePane.Actions.ExitAction = ChallengePane.Actions.ExitAction()
}
