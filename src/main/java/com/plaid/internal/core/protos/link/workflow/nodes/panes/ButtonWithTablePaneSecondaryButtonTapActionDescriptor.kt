/*
 * Returns a pbandk MessageDescriptor for the SecondaryButtonTapAction message through one shared
 * callable instance. The descriptor lists no fields, so the message carries no named data and only
 * its presence matters.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithTablePaneSecondaryButtonTapActionDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Actions.SecondaryButtonTapAction>> {
    companion object {
        val instance: ButtonWithTablePaneSecondaryButtonTapActionDescriptor = ButtonWithTablePaneSecondaryButtonTapActionDescriptor()
    }
    /**
     * Each invocation builds a new descriptor with an empty field list.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane.Actions.SecondaryButtonTapAction> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane.Actions.SecondaryButtonTapAction::class,
		messageCompanion = ButtonWithTablePane.Actions.SecondaryButtonTapAction,
		fields = listOf()
		)
}
