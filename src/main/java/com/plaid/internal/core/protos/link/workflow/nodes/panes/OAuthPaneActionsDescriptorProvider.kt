/*
 * Describes the OAuthPane.Actions message to pbandk. Each call builds a MessageDescriptor that
 * names the Kotlin class, its companion and two field descriptors: submit (tag 1) and exit (tag
 * 2). Both fields are marked as oneof members, so a message carries at most one of the two
 * actions.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress(
    "ktlint:standard:function-naming",
    "ktlint:standard:property-naming"
)
class OAuthPaneActionsDescriptorProvider: () -> MessageDescriptor<OAuthPane.Actions> {
    /**
     * Numbers identify fields on the wire and jsonName identifies them in JSON, so changing either
     * would break reading of data written before.
     */
    override fun invoke() = MessageDescriptor(
        OAuthPane.Actions::class,
        OAuthPane.Actions,
        listOf<FieldDescriptor<OAuthPane.Actions, out Any?>>(
                FieldDescriptor(
            messageDescriptor = OAuthPane.Actions.Companion::descriptor,
            name = "submit",
            number = 1,
            type = FieldDescriptor.Type.Message(OAuthPane.Actions.SubmitAction),
            value = OAuthPane.Actions::submit,
            oneofMember = true,
            jsonName = "submit",
        ),
                FieldDescriptor(
            messageDescriptor = OAuthPane.Actions.Companion::descriptor,
            name = "exit",
            number = 2,
            type = FieldDescriptor.Type.Message(OAuthPane.Actions.ExitAction),
            value = OAuthPane.Actions::exit,
            oneofMember = true,
            jsonName = "exit",
        )
    )
    )
    companion object {
        val `$instance` = OAuthPaneActionsDescriptorProvider()
    }
}
