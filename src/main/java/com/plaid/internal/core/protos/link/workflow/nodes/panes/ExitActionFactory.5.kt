package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ExitActionFactory : Function0<ChallengePane.Actions.ExitAction> {
  override fun invoke(): ChallengePane.Actions.ExitAction = ChallengePane.Actions.ExitAction()
}
