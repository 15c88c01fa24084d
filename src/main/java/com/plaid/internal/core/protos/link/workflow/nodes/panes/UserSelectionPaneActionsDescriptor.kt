/*
 * Builds the descriptor for UserSelectionPane.Actions, whose three fields submit (1), exit (2) and
 * secondary_button_tap (3) are each a message type of the matching name, and all three pass true
 * in the oneof-member position. A shared INSTANCE is exposed as a static field for Java callers.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ActionsExitGetter
import com.plaid.internal.ActionsExitSetter
import com.plaid.internal.ActionsSecondaryButtonTapGetter
import com.plaid.internal.ActionsSecondaryButtonTapSetter
import com.plaid.internal.ActionsSubmitGetter
import com.plaid.internal.ActionsSubmitSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Extends Lambda with arity 0 to match the zero-argument function type it implements.
 */
class UserSelectionPaneActionsDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Actions>>(0), () -> MessageDescriptor<UserSelectionPane.Actions> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneActionsDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Actions> {
        val companion = UserSelectionPane.Actions.Companion
        // Arguments follow pbandk's FieldDescriptor order by position: descriptor supplier, name,
        // number, type, value accessor, oneof flag, JSON name. So each object named Getter fills
        // the supplier slot and each Setter.INSTANCE fills the accessor slot.
        return MessageDescriptor(UserSelectionPane.Actions::class, companion, listOf<FieldDescriptor<UserSelectionPane.Actions, *>>(FieldDescriptor(ActionsSubmitGetter(companion), "submit", 1, FieldDescriptor.Type.Message(UserSelectionPane.Actions.SubmitAction.Companion), ActionsSubmitSetter.INSTANCE, true, "submit"), FieldDescriptor(ActionsExitGetter(companion), "exit", 2, FieldDescriptor.Type.Message(UserSelectionPane.Actions.ExitAction.Companion), ActionsExitSetter.INSTANCE, true, "exit"), FieldDescriptor(ActionsSecondaryButtonTapGetter(companion), "secondary_button_tap", 3, FieldDescriptor.Type.Message(UserSelectionPane.Actions.SecondaryButtonTapAction.Companion), ActionsSecondaryButtonTapSetter.INSTANCE, true, "secondaryButtonTap")))
    }
}
