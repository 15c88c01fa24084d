/*
 * Returns a new ChallengePane built with its default values on every invocation.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ChallengePaneFactory : Function0<ChallengePane> {
  override fun invoke(): ChallengePane = ChallengePane()
}
