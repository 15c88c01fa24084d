/*
 * Describes CredentialsPane.Actions to pbandk as three oneof members, button_tap,
 * secondary_button_tap and exit at tags 1 to 3, so a decoded Actions holds at most one of them.
 * Each field's messageDescriptor is a Getter class applied to the companion, and its value is the
 * instance of a Setter class. The companion keeps a single shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ActionsButtonTapGetter3
import com.plaid.internal.ActionsButtonTapSetter3
import com.plaid.internal.ActionsSecondaryButtonTapGetter3
import com.plaid.internal.ActionsSecondaryButtonTapSetter3
import com.plaid.internal.ActionsExitGetter3
import com.plaid.internal.ActionsExitSetter4
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Declared as a class, so more factories can be constructed, though the companion offers one to
 * share.
 */
class CredentialsPaneActionsDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Actions>> {

    /**
     * Each call returns a new descriptor. For example, tag 2 in the input sets the secondary
     * button tap branch, whose JSON key is secondaryButtonTap.
     */
    override fun invoke(): MessageDescriptor<CredentialsPane.Actions> {
        return MessageDescriptor(
            messageClass = CredentialsPane.Actions::class,
            messageCompanion = CredentialsPane.Actions.Companion,
            fields = listOf(
                FieldDescriptor(
                    jsonName = "buttonTap",
                    name = "button_tap",
                    number = 1,
                    type = FieldDescriptor.Type.Message(CredentialsPane.Actions.ButtonTapAction.Companion),
                    messageDescriptor = ActionsButtonTapGetter3(CredentialsPane.Actions.Companion),
                    value = ActionsButtonTapSetter3.instance,
                    oneofMember = true
                ),
                FieldDescriptor(
                    jsonName = "secondaryButtonTap",
                    name = "secondary_button_tap",
                    number = 2,
                    type = FieldDescriptor.Type.Message(CredentialsPane.Actions.SecondaryButtonTapAction.Companion),
                    messageDescriptor = ActionsSecondaryButtonTapGetter3(CredentialsPane.Actions.Companion),
                    value = ActionsSecondaryButtonTapSetter3.instance,
                    oneofMember = true
                ),
                FieldDescriptor(
                    jsonName = "exit",
                    name = "exit",
                    number = 3,
                    type = FieldDescriptor.Type.Message(CredentialsPane.Actions.ExitAction.Companion),
                    messageDescriptor = ActionsExitGetter3(CredentialsPane.Actions.Companion),
                    value = ActionsExitSetter4.instance,
                    oneofMember = true
                )
            )
        )
    }

    companion object {
        @JvmField
        val instance = CredentialsPaneActionsDescriptorFactory()
    }
}
