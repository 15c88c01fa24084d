/*
 * Builds the pbandk MessageDescriptor for HyperlinkContent with two message-typed fields: text as
 * field 1 and action as field 2. Each field is tied to the property getter that reads it from an
 * instance. HyperlinkContent's companion calls invoke once, through its lazy descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal class HyperlinkContentDescriptorFactory {
  operator fun invoke(): MessageDescriptor<HyperlinkContent> = MessageDescriptor(
    messageClass = HyperlinkContent::class,
    messageCompanion = HyperlinkContent.Companion,
    fields = listOf(
      FieldDescriptor(
        messageDescriptor = HyperlinkContent.Companion::descriptor,
        name = "text",
        number = 1,
        type = FieldDescriptor.Type.Message(LocalizedString.Companion),
        value = HyperlinkContent::text,
        jsonName = "text"
      ),
      FieldDescriptor(
        messageDescriptor = HyperlinkContent.Companion::descriptor,
        name = "action",
        number = 2,
        type = FieldDescriptor.Type.Message(LocalAction.Companion),
        value = HyperlinkContent::action,
        jsonName = "action"
      )
    )
  )

  companion object {
    val instance = HyperlinkContentDescriptorFactory()
  }
}
