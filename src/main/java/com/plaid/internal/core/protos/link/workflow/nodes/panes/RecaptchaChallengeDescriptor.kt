/*
 * Describes the RecaptchaChallenge message to pbandk as two string fields, sitekey at number 1 and
 * language at number 2. Their JSON names equal their proto names because neither name contains an
 * underscore.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.LanguageAccessor
import com.plaid.internal.LanguageRef
import com.plaid.internal.SitekeyAccessor
import com.plaid.internal.SitekeyRef
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object RecaptchaChallengeDescriptor :
    Function0<MessageDescriptor<ChallengePane.Rendering.RecaptchaChallenge>> {
  /**
   * Each call builds a new descriptor. On the wire the values are identified by field number, not
   * by name, so these numbers must match whatever encoded the message.
   */
  override fun invoke():
      MessageDescriptor<ChallengePane.Rendering.RecaptchaChallenge> = MessageDescriptor(
      messageClass = ChallengePane.Rendering.RecaptchaChallenge::class,
      messageCompanion = ChallengePane.Rendering.RecaptchaChallenge.Companion,
      fields = listOf(
      FieldDescriptor(
      messageDescriptor = SitekeyAccessor(ChallengePane.Rendering.RecaptchaChallenge),
      name = "sitekey",
      number = 1,
      type = FieldDescriptor.Type.Primitive.String(),
      value = SitekeyRef,
      jsonName = "sitekey"
    ),
      FieldDescriptor(
      messageDescriptor = LanguageAccessor(ChallengePane.Rendering.RecaptchaChallenge),
      name = "language",
      number = 2,
      type = FieldDescriptor.Type.Primitive.String(),
      value = LanguageRef,
      jsonName = "language"
    )))
}
