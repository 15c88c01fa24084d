/*
 * Describes ChallengePane.Actions to pbandk as two oneof members, submit at tag 1 and exit at tag
 * 2, so a decoded Actions holds at most one of them. The accessors come from SubmitAccessor and
 * ExitAccessor2 applied to the companion. The values are SubmitRef and ExitRef.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ExitAccessor2
import com.plaid.internal.ExitRef
import com.plaid.internal.SubmitAccessor
import com.plaid.internal.SubmitRef
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object ChallengePaneActionsDescriptor : Function0<MessageDescriptor<ChallengePane.Actions>> {
  /**
   * ChallengePane.Actions written as an expression here is its companion object. A new descriptor
   * is built per call.
   */
  override fun invoke(): MessageDescriptor<ChallengePane.Actions> = MessageDescriptor(
      messageClass = ChallengePane.Actions::class,
      messageCompanion = ChallengePane.Actions.Companion,
      fields = listOf(
      FieldDescriptor(
      messageDescriptor = SubmitAccessor(ChallengePane.Actions),
      name = "submit",
      number = 1,
      type = FieldDescriptor.Type.Message(ChallengePane.Actions.SubmitAction.Companion),
      value = SubmitRef,
      oneofMember = true,
      jsonName = "submit"
    ),
      FieldDescriptor(
      messageDescriptor = ExitAccessor2(ChallengePane.Actions),
      name = "exit",
      number = 2,
      type = FieldDescriptor.Type.Message(ChallengePane.Actions.ExitAction.Companion),
      value = ExitRef,
      oneofMember = true,
      jsonName = "exit"
    )))
}
