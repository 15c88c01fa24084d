/*
 * Builds the pbandk descriptor for ButtonPane.Actions.ButtonDisclaimerTapAction from its class and
 * companion, with no field descriptors.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ButtonDisclaimerTapActionDescriptorFactory :
    Function0<MessageDescriptor<ButtonPane.Actions.ButtonDisclaimerTapAction>> {

  /**
   * Each call constructs a new descriptor, and the empty list means the message declares no
   * fields.
   */
  override operator fun invoke(): MessageDescriptor<ButtonPane.Actions.ButtonDisclaimerTapAction> = MessageDescriptor<ButtonPane.Actions.ButtonDisclaimerTapAction>(
      ButtonPane.Actions.ButtonDisclaimerTapAction::class,
      ButtonPane.Actions.ButtonDisclaimerTapAction.Companion,
      listOf<FieldDescriptor<ButtonPane.Actions.ButtonDisclaimerTapAction, *>>()
      )
}
