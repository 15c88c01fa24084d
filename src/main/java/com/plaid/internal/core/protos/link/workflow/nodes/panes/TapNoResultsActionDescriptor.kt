/*
 * Describes TapNoResultsAction to pbandk as a message with an empty field list, so no wire number
 * or JSON name is mapped to any of its properties.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.TapNoResultsAction
import pbandk.MessageDescriptor

object TapNoResultsActionDescriptor : () -> MessageDescriptor<TapNoResultsAction> {
    override fun invoke() = MessageDescriptor(
        messageClass = TapNoResultsAction::class,
        messageCompanion = TapNoResultsAction.Companion,
        fields = listOf()
    )
}
