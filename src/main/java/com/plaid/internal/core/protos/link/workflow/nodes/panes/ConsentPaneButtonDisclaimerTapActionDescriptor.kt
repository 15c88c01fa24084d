/*
 * Builds the pbandk descriptor for ConsentPane.Actions.ButtonDisclaimerTapAction with an empty
 * field list. The message has nothing to encode, so all it conveys is whether it is set in the
 * Actions oneof.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneButtonDisclaimerTapActionDescriptor : () -> MessageDescriptor<ConsentPane.Actions.ButtonDisclaimerTapAction> {
    override fun invoke(): MessageDescriptor<ConsentPane.Actions.ButtonDisclaimerTapAction> = MessageDescriptor(
        messageClass = ConsentPane.Actions.ButtonDisclaimerTapAction::class,
        messageCompanion = ConsentPane.Actions.ButtonDisclaimerTapAction.Companion,
        fields = listOf()
    )
}
