/*
 * Builds the pbandk descriptor for ButtonPane.Actions.ButtonTapAction, a message that declares no
 * fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ButtonPaneButtonTapActionDescriptorFactory :
    Function0<MessageDescriptor<ButtonPane.Actions.ButtonTapAction>> {

  /**
   * The empty field list means an instance holds no field data. It matters only by being present,
   * for example as the set button_tap member (number 1) of the Actions oneof.
   */
  override operator fun invoke(): MessageDescriptor<ButtonPane.Actions.ButtonTapAction> = MessageDescriptor<ButtonPane.Actions.ButtonTapAction>(
      ButtonPane.Actions.ButtonTapAction::class,
      ButtonPane.Actions.ButtonTapAction.Companion,
      listOf<FieldDescriptor<ButtonPane.Actions.ButtonTapAction, *>>()
      )
}
