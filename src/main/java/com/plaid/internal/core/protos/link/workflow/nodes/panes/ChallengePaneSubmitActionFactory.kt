/*
 * Singleton returning a new default ChallengePane.Actions.SubmitAction each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ChallengePaneSubmitActionFactory : Function0<ChallengePane.Actions.SubmitAction> {
  override fun invoke(): ChallengePane.Actions.SubmitAction = ChallengePane.Actions.SubmitAction()
}
