/*
 * Builds the descriptor for UserSelectionPane.Actions.SubmitAction, whose single field, responses
 * (number 1), is a repeated list of SubmitAction.Response messages. INSTANCE is a shared static
 * copy for Java.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.SubmitActionResponsesGetter
import com.plaid.internal.SubmitActionResponsesSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserSelectionPaneSubmitActionDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Actions.SubmitAction>>(0), () -> MessageDescriptor<UserSelectionPane.Actions.SubmitAction> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneSubmitActionDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Actions.SubmitAction> {
        val companion = UserSelectionPane.Actions.SubmitAction.Companion
        // Each Response is written as its own length-delimited record under tag 10 (1 shifted left
        // three bits plus wire type 2), so two responses give tag 10 twice and an empty list
        // writes nothing.
        return MessageDescriptor(UserSelectionPane.Actions.SubmitAction::class, companion, listOf<FieldDescriptor<UserSelectionPane.Actions.SubmitAction, *>>(FieldDescriptor(SubmitActionResponsesGetter(companion), "responses", 1, FieldDescriptor.Type.Repeated<UserSelectionPane.Actions.SubmitAction.Response>(FieldDescriptor.Type.Message(UserSelectionPane.Actions.SubmitAction.Response.Companion)), SubmitActionResponsesSetter.INSTANCE, jsonName = "responses")))
    }
}
