/*
 * Gives pbandk the descriptor for the top-level ButtonWithTablePane message through a shared
 * callable instance. Its fields list is empty.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithTablePaneDescriptor : Function0<MessageDescriptor<ButtonWithTablePane>> {
    companion object {
        val instance: ButtonWithTablePaneDescriptor = ButtonWithTablePaneDescriptor()
    }
    /**
     * Each call builds a new descriptor that has no field entries.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane::class,
		messageCompanion = ButtonWithTablePane,
		fields = listOf()
		)
}
