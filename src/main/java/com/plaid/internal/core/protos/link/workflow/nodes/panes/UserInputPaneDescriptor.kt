/*
 * Describes the top-level UserInputPane message with no fields of its own; its nested Actions and
 * Rendering messages are described by separate descriptor classes.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.MessageDescriptor

class UserInputPaneDescriptor : Function0<MessageDescriptor<UserInputPane>> {
  override fun invoke(): MessageDescriptor<UserInputPane> = MessageDescriptor(
    messageClass = UserInputPane::class,
    messageCompanion = UserInputPane,
    fields = emptyList()
  )

  companion object {
    val instance = UserInputPaneDescriptor()
  }
}
