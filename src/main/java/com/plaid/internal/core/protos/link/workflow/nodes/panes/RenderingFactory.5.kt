package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object RenderingFactory : Function0<ChallengePane.Rendering> {
  override fun invoke(): ChallengePane.Rendering = ChallengePane.Rendering()
}
