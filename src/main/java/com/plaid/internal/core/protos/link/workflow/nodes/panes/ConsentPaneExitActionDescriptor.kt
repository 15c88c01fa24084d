/*
 * Builds a pbandk descriptor for ConsentPane.Actions.ExitAction with no fields, so it carries no
 * data beyond being set in the Actions oneof.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneExitActionDescriptor : () -> MessageDescriptor<ConsentPane.Actions.ExitAction> {
    override fun invoke(): MessageDescriptor<ConsentPane.Actions.ExitAction> = MessageDescriptor(
        messageClass = ConsentPane.Actions.ExitAction::class,
        messageCompanion = ConsentPane.Actions.ExitAction.Companion,
        fields = listOf()
    )
}
