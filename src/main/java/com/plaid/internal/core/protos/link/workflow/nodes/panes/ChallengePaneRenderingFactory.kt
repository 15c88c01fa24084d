/*
 * Singleton returning a new default ChallengePane.Rendering on each invoke.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ChallengePaneRenderingFactory : Function0<ChallengePane.Rendering> {
  override fun invoke(): ChallengePane.Rendering = ChallengePane.Rendering()
}
