/*
 * Supplies a zero-argument factory, shared through INSTANCE, that returns a new
 * SubmitAction.Response made with its no-argument constructor on every call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda

class SubmitActionResponseFactory : Lambda<UserSelectionPane.Actions.SubmitAction.Response>(0), () -> UserSelectionPane.Actions.SubmitAction.Response {
    companion object {
        @JvmField
        val INSTANCE = SubmitActionResponseFactory()
    }

    override fun invoke(): UserSelectionPane.Actions.SubmitAction.Response {
        return UserSelectionPane.Actions.SubmitAction.Response()
    }
}
