/*
 * Describes the entry message that carries each pair of the localized_strings map: a string key at
 * field 1 and a LocalizedString message value at field 2. This is the standard protobuf map
 * encoding, in which a map field is sent as repeated entries of exactly this shape.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.LocalizedKeyAccessor
import com.plaid.internal.LocalizedKeyRef
import com.plaid.internal.LocalizedValueAccessor
import com.plaid.internal.LocalizedValueRef
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object LocalizedStringsEntryDescriptor : Function0<MessageDescriptor<ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry>> {
  /**
   * The key and value must stay numbered 1 and 2, since protobuf readers expect that layout for
   * map entries and would not match other numbers to the map's keys and values.
   */
  override fun invoke():
      MessageDescriptor<ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry> =
      MessageDescriptor(
      messageClass = ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry::class,
      messageCompanion = ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry.Companion,
      fields = listOf(
      FieldDescriptor(
      messageDescriptor = LocalizedKeyAccessor(ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry),
      name = "key",
      number = 1,
      type = FieldDescriptor.Type.Primitive.String(),
      value = LocalizedKeyRef,
      jsonName = "key"
    ),
      FieldDescriptor(
      messageDescriptor = LocalizedValueAccessor(ChallengePane.Rendering.JavaScriptChallenge.LocalizedStringsEntry),
      name = "value",
      number = 2,
      type = FieldDescriptor.Type.Message(LocalizedString.Companion),
      value = LocalizedValueRef,
      jsonName = "value"
    )))
}
