/*
 * Builds the pbandk message descriptor for ConsentPane, tying its class and companion to an empty
 * field list, so no fields are declared.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneDescriptor : () -> MessageDescriptor<ConsentPane> {
    override fun invoke(): MessageDescriptor<ConsentPane> = MessageDescriptor(
        messageClass = ConsentPane::class,
        messageCompanion = ConsentPane.Companion,
        fields = listOf()
    )
}
