/*
 * Builds the pbandk descriptor for ButtonWithAccordionPane.Actions.SecondaryButtonTapAction, a
 * message that declares no fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ButtonWithAccordionPaneSecondaryButtonTapActionDescriptor :
    () -> MessageDescriptor<ButtonWithAccordionPane.Actions.SecondaryButtonTapAction> {
    /**
     * With an empty field list, an instance holds no data of its own. It counts only as the set
     * secondary_button_tap member (number 2) of the Actions oneof.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Actions.SecondaryButtonTapAction> =
        MessageDescriptor<ButtonWithAccordionPane.Actions.SecondaryButtonTapAction>(
            messageClass = ButtonWithAccordionPane.Actions.SecondaryButtonTapAction::class,
            messageCompanion =
            ButtonWithAccordionPane.Actions.SecondaryButtonTapAction,
            fields = listOf()
        )
}
