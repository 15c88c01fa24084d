/*
 * Builds the pbandk descriptor for ButtonPane.Actions.SecondaryButtonTapAction, which declares no
 * fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ButtonPaneSecondaryButtonTapActionDescriptorFactory :
    Function0<MessageDescriptor<ButtonPane.Actions.SecondaryButtonTapAction>> {

  /**
   * Because the field list is empty, an instance carries no data of its own. It counts only when
   * set as secondary_button_tap (number 2) in the Actions oneof.
   */
  override operator fun invoke(): MessageDescriptor<ButtonPane.Actions.SecondaryButtonTapAction> = MessageDescriptor<ButtonPane.Actions.SecondaryButtonTapAction>(
      ButtonPane.Actions.SecondaryButtonTapAction::class,
      ButtonPane.Actions.SecondaryButtonTapAction.Companion,
      listOf<FieldDescriptor<ButtonPane.Actions.SecondaryButtonTapAction, *>>()
      )
}
