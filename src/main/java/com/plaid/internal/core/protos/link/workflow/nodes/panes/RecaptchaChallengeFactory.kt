/*
 * Returns a new RecaptchaChallenge built with no arguments, so its fields hold default values.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object RecaptchaChallengeFactory :
    Function0<ChallengePane.Rendering.RecaptchaChallenge> {
  override fun invoke(): ChallengePane.Rendering.RecaptchaChallenge =
      ChallengePane.Rendering.RecaptchaChallenge()
}
