/*
 * Returns a pbandk MessageDescriptor for the ExitAction message through one shared callable
 * instance. The descriptor declares an empty field list, so the message holds no named data.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithTablePaneExitActionDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Actions.ExitAction>> {
    companion object {
        val instance: ButtonWithTablePaneExitActionDescriptor = ButtonWithTablePaneExitActionDescriptor()
    }
    /**
     * A new descriptor object is produced on every invocation.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane.Actions.ExitAction> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane.Actions.ExitAction::class,
		messageCompanion = ButtonWithTablePane.Actions.ExitAction,
		fields = listOf()
		)
}
