/*
 * Describes UserSelectionPane.Actions.SecondaryButtonTapAction with an empty field list, so its
 * encoded known content is zero bytes. When it is set as the secondary_button_tap field of
 * Actions, its presence is all it conveys.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.emptyList
import kotlin.jvm.internal.Lambda
import pbandk.MessageDescriptor

class UserSelectionPaneSecondaryButtonTapActionDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Actions.SecondaryButtonTapAction>>(0), () -> MessageDescriptor<UserSelectionPane.Actions.SecondaryButtonTapAction> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneSecondaryButtonTapActionDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Actions.SecondaryButtonTapAction> {
        return MessageDescriptor(UserSelectionPane.Actions.SecondaryButtonTapAction::class, UserSelectionPane.Actions.SecondaryButtonTapAction.Companion, emptyList())
    }
}
