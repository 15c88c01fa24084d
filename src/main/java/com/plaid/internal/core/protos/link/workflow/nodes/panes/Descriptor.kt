/*
 * Provides a function object that builds the message descriptor for SearchAndSelectPane.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

object Descriptor : () -> MessageDescriptor<SearchAndSelectPane> {
    override fun invoke(): MessageDescriptor<SearchAndSelectPane> = MessageDescriptor(
        messageClass = SearchAndSelectPane::class,
        messageCompanion = SearchAndSelectPane.Companion,
        fields = listOf()
    )
}
