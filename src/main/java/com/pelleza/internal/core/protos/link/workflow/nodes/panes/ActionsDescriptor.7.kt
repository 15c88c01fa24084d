package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ActionsExitGetter
import com.pelleza.internal.ActionsExitSetter
import com.pelleza.internal.ActionsSecondaryButtonTapGetter
import com.pelleza.internal.ActionsSecondaryButtonTapSetter
import com.pelleza.internal.ActionsSubmitGetter
import com.pelleza.internal.ActionsSubmitSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class ActionsDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Actions>>(0), () -> MessageDescriptor<UserSelectionPane.Actions> {
    companion object {
        @JvmField
        val INSTANCE = ActionsDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Actions> {
        val companion = UserSelectionPane.Actions.Companion
        return MessageDescriptor(UserSelectionPane.Actions::class, companion, listOf<FieldDescriptor<UserSelectionPane.Actions, *>>(FieldDescriptor(ActionsSubmitGetter(companion), "submit", 1, FieldDescriptor.Type.Message(UserSelectionPane.Actions.SubmitAction.Companion), ActionsSubmitSetter.INSTANCE, true, "submit"), FieldDescriptor(ActionsExitGetter(companion), "exit", 2, FieldDescriptor.Type.Message(UserSelectionPane.Actions.ExitAction.Companion), ActionsExitSetter.INSTANCE, true, "exit"), FieldDescriptor(ActionsSecondaryButtonTapGetter(companion), "secondary_button_tap", 3, FieldDescriptor.Type.Message(UserSelectionPane.Actions.SecondaryButtonTapAction.Companion), ActionsSecondaryButtonTapSetter.INSTANCE, true, "secondaryButtonTap")))
    }
}
