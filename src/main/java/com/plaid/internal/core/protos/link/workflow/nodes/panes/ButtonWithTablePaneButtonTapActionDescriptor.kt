/*
 * Returns a pbandk MessageDescriptor for the ButtonTapAction message through a shared callable
 * instance. The descriptor lists no fields, so the message carries no named data of its own.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithTablePaneButtonTapActionDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Actions.ButtonTapAction>> {
    companion object {
        val instance: ButtonWithTablePaneButtonTapActionDescriptor = ButtonWithTablePaneButtonTapActionDescriptor()
    }
    /**
     * Builds a new descriptor on each call, and its fields list is empty.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane.Actions.ButtonTapAction> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane.Actions.ButtonTapAction::class,
		messageCompanion = ButtonWithTablePane.Actions.ButtonTapAction,
		fields = listOf()
		)
}
