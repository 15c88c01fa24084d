/*
 * Supplies, on each invocation, a new pbandk descriptor for ButtonPane that pairs its class and
 * companion with an empty field list.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ButtonPaneDescriptorFactory : Function0<MessageDescriptor<ButtonPane>> {

  override operator fun invoke(): MessageDescriptor<ButtonPane> = MessageDescriptor<ButtonPane>(
      ButtonPane::class,
      ButtonPane.Companion,
      listOf<FieldDescriptor<ButtonPane, *>>()
      )
}
