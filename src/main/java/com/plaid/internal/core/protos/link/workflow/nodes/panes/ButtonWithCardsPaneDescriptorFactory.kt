/*
 * Supplies pbandk with the message descriptor for ButtonWithCardsPane through a reusable function
 * object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class ButtonWithCardsPaneDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane> {
    /**
     * The field list is empty, so this descriptor declares no fields.
     */
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane> = MessageDescriptor(
        messageClass = ButtonWithCardsPane::class,
        messageCompanion = ButtonWithCardsPane.Companion,
        fields = listOf(
        ),
    )
    companion object {
        val instance = ButtonWithCardsPaneDescriptorFactory()
    }
}
