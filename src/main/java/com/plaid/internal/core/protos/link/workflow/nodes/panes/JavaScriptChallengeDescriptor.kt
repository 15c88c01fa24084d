/*
 * Describes the JavaScriptChallenge message to pbandk. It has three string fields and one map from
 * string keys to LocalizedString messages. Each field carries its proto name, field number and
 * JSON name, plus an accessor built on the message companion and a value reference. The descriptor
 * object is a Function0, so callers get the description by invoking it, and each call builds a new
 * one.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ChallengeHashAccessor
import com.plaid.internal.ChallengeHashRef
import com.plaid.internal.ChallengeSriAccessor
import com.plaid.internal.ChallengeSriRef
import com.plaid.internal.InitOptionsJsonAccessor
import com.plaid.internal.InitOptionsJsonRef
import com.plaid.internal.LocalizedStringsAccessor
import com.plaid.internal.LocalizedStringsRef
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object JavaScriptChallengeDescriptor :
    Function0<MessageDescriptor<ChallengePane.Rendering.JavaScriptChallenge>> {
  /**
   * Field numbers fix the wire tags: challenge_hash, numbered 1 and length-delimited, is written
   * with tag (1 shl 3) or 2 = 10. The map field numbered 4 goes out as repeated entries tagged 34,
   * so renumbering breaks messages that are already encoded. JSON names are the lowerCamelCase
   * forms used by proto3 JSON, so initialization_options_json becomes initializationOptionsJson.
   */
  override fun invoke():
      MessageDescriptor<ChallengePane.Rendering.JavaScriptChallenge> = MessageDescriptor(
      messageClass = ChallengePane.Rendering.JavaScriptChallenge::class,
      messageCompanion = ChallengePane.Rendering.JavaScriptChallenge.Companion,
      fields = listOf(
      FieldDescriptor(
      messageDescriptor = ChallengeHashAccessor(ChallengePane.Rendering.JavaScriptChallenge),
      name = "challenge_hash",
      number = 1,
      type = FieldDescriptor.Type.Primitive.String(),
      value = ChallengeHashRef,
      jsonName = "challengeHash"
    ),
      FieldDescriptor(
      messageDescriptor = ChallengeSriAccessor(ChallengePane.Rendering.JavaScriptChallenge),
      name = "challenge_sri",
      number = 2,
      type = FieldDescriptor.Type.Primitive.String(),
      value = ChallengeSriRef,
      jsonName = "challengeSri"
    ),
      FieldDescriptor(
      messageDescriptor = InitOptionsJsonAccessor(ChallengePane.Rendering.JavaScriptChallenge),
      name = "initialization_options_json",
      number = 3,
      type = FieldDescriptor.Type.Primitive.String(),
      value = InitOptionsJsonRef,
      jsonName = "initializationOptionsJson"
    ),
      FieldDescriptor(
      messageDescriptor = LocalizedStringsAccessor(ChallengePane.Rendering.JavaScriptChallenge),
      name = "localized_strings",
      number = 4,
      type =
          FieldDescriptor.Type.Map(keyType = FieldDescriptor.Type.Primitive.String(), valueType =
          FieldDescriptor.Type.Message(LocalizedString.Companion)),
      value = LocalizedStringsRef,
      jsonName = "localizedStrings"
    )))
}
