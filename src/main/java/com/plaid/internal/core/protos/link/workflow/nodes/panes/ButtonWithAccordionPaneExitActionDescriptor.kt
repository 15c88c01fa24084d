/*
 * Builds the pbandk descriptor for ButtonWithAccordionPane.Actions.ExitAction, which declares no
 * fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ButtonWithAccordionPaneExitActionDescriptor :
    () -> MessageDescriptor<ButtonWithAccordionPane.Actions.ExitAction> {
    /**
     * An empty field list means an ExitAction carries meaning only by being the set exit member
     * (number 3) of the Actions oneof.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Actions.ExitAction> =
        MessageDescriptor<ButtonWithAccordionPane.Actions.ExitAction>(
            messageClass = ButtonWithAccordionPane.Actions.ExitAction::class,
            messageCompanion =
            ButtonWithAccordionPane.Actions.ExitAction,
            fields = listOf()
        )
}
