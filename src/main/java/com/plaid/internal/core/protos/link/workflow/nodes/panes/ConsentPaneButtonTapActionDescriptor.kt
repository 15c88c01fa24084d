/*
 * Builds a pbandk descriptor for ConsentPane.Actions.ButtonTapAction with no fields, so the
 * message encodes no properties. Each call returns a new descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneButtonTapActionDescriptor : () -> MessageDescriptor<ConsentPane.Actions.ButtonTapAction> {
    override fun invoke(): MessageDescriptor<ConsentPane.Actions.ButtonTapAction> = MessageDescriptor(
        messageClass = ConsentPane.Actions.ButtonTapAction::class,
        messageCompanion = ConsentPane.Actions.ButtonTapAction.Companion,
        fields = listOf()
    )
}
