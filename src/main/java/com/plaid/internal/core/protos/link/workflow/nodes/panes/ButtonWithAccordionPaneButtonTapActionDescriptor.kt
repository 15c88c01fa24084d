/*
 * Builds the pbandk descriptor for ButtonWithAccordionPane.Actions.ButtonTapAction, which declares
 * no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ButtonWithAccordionPaneButtonTapActionDescriptor :
    () -> MessageDescriptor<ButtonWithAccordionPane.Actions.ButtonTapAction> {
    /**
     * With no fields, an instance matters only by being present as the button_tap member (number
     * 1) of the Actions oneof.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Actions.ButtonTapAction> =
        MessageDescriptor<ButtonWithAccordionPane.Actions.ButtonTapAction>(
            messageClass = ButtonWithAccordionPane.Actions.ButtonTapAction::class,
            messageCompanion =
            ButtonWithAccordionPane.Actions.ButtonTapAction,
            fields = listOf()
        )
}
