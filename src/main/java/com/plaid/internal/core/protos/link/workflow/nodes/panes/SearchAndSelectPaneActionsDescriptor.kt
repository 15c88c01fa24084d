/*
 * Describes the search-and-select pane's Actions message to pbandk. It is a oneof of three
 * actions, submit, tap_no_results and exit, tagged 1 to 3, so at most one is set at a time. The
 * nested-type imports let the entries name Actions, SubmitAction, TapNoResultsAction and
 * ExitAction without the pane prefix.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions
import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.ExitAction
import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.SubmitAction
import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions.TapNoResultsAction
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object SearchAndSelectPaneActionsDescriptor : () -> MessageDescriptor<Actions> {
    /**
     * invoke declares no return type, so Kotlin infers MessageDescriptor<Actions> from the
     * constructor call. Each entry points back to Actions.Companion::descriptor, which is only
     * read when called, and reads its value through the Actions property. Only tap_no_results has
     * a jsonName that differs from its name (tapNoResults).
     */
    override fun invoke() = MessageDescriptor(
        messageClass = Actions::class,
        messageCompanion = Actions.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = Actions.Companion::descriptor,
                name = "submit",
                type = FieldDescriptor.Type.Message(SubmitAction.Companion),
                number = 1,
                oneofMember = true,
                jsonName = "submit",
                value = Actions::submit
            ),
            FieldDescriptor(
                messageDescriptor = Actions.Companion::descriptor,
                name = "tap_no_results",
                type = FieldDescriptor.Type.Message(TapNoResultsAction.Companion),
                number = 2,
                oneofMember = true,
                jsonName = "tapNoResults",
                value = Actions::tapNoResults
            ),
            FieldDescriptor(
                messageDescriptor = Actions.Companion::descriptor,
                name = "exit",
                type = FieldDescriptor.Type.Message(ExitAction.Companion),
                number = 3,
                oneofMember = true,
                jsonName = "exit",
                value = Actions::exit
            )
        )
    )
}
