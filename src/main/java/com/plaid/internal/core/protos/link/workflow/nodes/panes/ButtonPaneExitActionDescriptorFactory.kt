/*
 * Builds the pbandk descriptor for ButtonPane.Actions.ExitAction, which declares no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ButtonPaneExitActionDescriptorFactory : Function0<MessageDescriptor<ButtonPane.Actions.ExitAction>> {

  /**
   * With no fields, an ExitAction carries meaning only by being the set exit member (number 3) of
   * the Actions oneof.
   */
  override operator fun invoke(): MessageDescriptor<ButtonPane.Actions.ExitAction> = MessageDescriptor<ButtonPane.Actions.ExitAction>(
      ButtonPane.Actions.ExitAction::class, ButtonPane.Actions.ExitAction.Companion,
      listOf<FieldDescriptor<ButtonPane.Actions.ExitAction, *>>()
      )
}
