/*
 * Singleton returning a new default ChallengePane.Rendering.Events on each invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ChallengePaneEventsFactory : Function0<ChallengePane.Rendering.Events> {
  override fun invoke(): ChallengePane.Rendering.Events = ChallengePane.Rendering.Events()
}
