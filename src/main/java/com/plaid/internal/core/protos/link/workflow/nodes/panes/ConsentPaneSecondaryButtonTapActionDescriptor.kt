/*
 * Builds a pbandk descriptor for ConsentPane.Actions.SecondaryButtonTapAction with an empty field
 * list, so the message encodes no properties. A new descriptor is returned on each invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneSecondaryButtonTapActionDescriptor : () -> MessageDescriptor<ConsentPane.Actions.SecondaryButtonTapAction> {
    override fun invoke(): MessageDescriptor<ConsentPane.Actions.SecondaryButtonTapAction> =
        MessageDescriptor(
            messageClass = ConsentPane.Actions.SecondaryButtonTapAction::class,
            messageCompanion = ConsentPane.Actions.SecondaryButtonTapAction.Companion,
            fields = listOf()
        )
}
