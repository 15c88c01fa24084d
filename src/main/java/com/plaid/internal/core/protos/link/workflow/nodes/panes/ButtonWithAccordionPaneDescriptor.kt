/*
 * Describes ButtonWithAccordionPane as a pbandk message whose field list is empty, so it declares
 * no fields of its own.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ButtonWithAccordionPaneDescriptor :
    () -> MessageDescriptor<ButtonWithAccordionPane> {
    /**
     * Builds a new descriptor on every call.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane> =
        MessageDescriptor<ButtonWithAccordionPane>(
            messageClass = ButtonWithAccordionPane::class,
            messageCompanion = ButtonWithAccordionPane,
            fields = listOf()
        )
}
