/*
 * Builds the pbandk descriptor for ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction, a
 * message with no declared fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ButtonWithAccordionPaneButtonDisclaimerTapActionDescriptor :
    () -> MessageDescriptor<ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction> {
    /**
     * The empty field list means an instance holds no data of its own. It is meaningful only as
     * the set button_disclaimer_tap member (number 4) of the Actions oneof.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction> =
        MessageDescriptor<ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction>(
            messageClass = ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction::class,
            messageCompanion =
            ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction,
            fields = listOf()
        )
}
