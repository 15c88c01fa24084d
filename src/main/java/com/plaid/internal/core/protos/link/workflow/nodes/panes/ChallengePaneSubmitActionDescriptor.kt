/*
 * Describes ChallengePane.Actions.SubmitAction to pbandk with one string field, challenge_response
 * at tag 1 with JSON key challengeResponse. It is read and written through
 * ChallengeResponseAccessor and ChallengeResponseRef, and it is a plain scalar rather than a oneof
 * member or a list.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ChallengeResponseAccessor
import com.plaid.internal.ChallengeResponseRef
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object ChallengePaneSubmitActionDescriptor : Function0<MessageDescriptor<ChallengePane.Actions.SubmitAction>> {
  override fun invoke(): MessageDescriptor<ChallengePane.Actions.SubmitAction> =
      MessageDescriptor(
      messageClass = ChallengePane.Actions.SubmitAction::class,
      messageCompanion = ChallengePane.Actions.SubmitAction.Companion,
      fields = listOf(
      FieldDescriptor(
      messageDescriptor = ChallengeResponseAccessor(ChallengePane.Actions.SubmitAction),
      name = "challenge_response",
      number = 1,
      type = FieldDescriptor.Type.Primitive.String(),
      value = ChallengeResponseRef,
      jsonName = "challengeResponse"
    )))
}
