/*
 * Builds the pbandk message descriptor for UserSelectionPane.Actions.SubmitAction.Response,
 * describing its two fields for protobuf and JSON encoding. The shared INSTANCE is called with no
 * arguments, and each call builds a new descriptor whose fields are read through getters bound to
 * the Response companion and written through shared setter singletons.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.SubmitActionResponseResponseIdsGetter
import com.plaid.internal.SubmitActionResponseResponseIdsSetter
import com.plaid.internal.SubmitActionResponseSelectionIdGetter
import com.plaid.internal.SubmitActionResponseSelectionIdSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class SubmitActionResponseDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Actions.SubmitAction.Response>>(0), () -> MessageDescriptor<UserSelectionPane.Actions.SubmitAction.Response> {
    companion object {
        @JvmField
        val INSTANCE = SubmitActionResponseDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Actions.SubmitAction.Response> {
        val companion = UserSelectionPane.Actions.SubmitAction.Response.Companion
        // Tags 1 and 2 are the protobuf field numbers; response_ids holds zero or more strings,
        // selection_id a single string, and jsonName sets the camelCase key used in JSON.
        return MessageDescriptor(UserSelectionPane.Actions.SubmitAction.Response::class, companion, listOf<FieldDescriptor<UserSelectionPane.Actions.SubmitAction.Response, *>>(FieldDescriptor(SubmitActionResponseResponseIdsGetter(companion), "response_ids", 1, FieldDescriptor.Type.Repeated<String>(FieldDescriptor.Type.Primitive.String()), SubmitActionResponseResponseIdsSetter.INSTANCE, jsonName = "responseIds"), FieldDescriptor(SubmitActionResponseSelectionIdGetter(companion), "selection_id", 2, FieldDescriptor.Type.Primitive.String(), SubmitActionResponseSelectionIdSetter.INSTANCE, jsonName = "selectionId")))
    }
}
