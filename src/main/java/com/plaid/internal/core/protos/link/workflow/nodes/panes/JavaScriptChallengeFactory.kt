/*
 * Creates a fresh JavaScriptChallenge with no arguments, so every field holds its default value.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object JavaScriptChallengeFactory :
    Function0<ChallengePane.Rendering.JavaScriptChallenge> {
  override fun invoke(): ChallengePane.Rendering.JavaScriptChallenge =
      ChallengePane.Rendering.JavaScriptChallenge()
}
