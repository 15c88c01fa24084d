/*
 * Describes ButtonWithAccordionPane.Actions to pbandk using the same four action fields and
 * numbers as the ButtonPane Actions descriptor: button_tap 1, secondary_button_tap 2, exit 3 and
 * button_disclaimer_tap 4. Each is a nested action message with an empty field list and is marked
 * oneofMember, so one Actions value sets at most one of them. Each JSON name is the lowerCamelCase
 * form of the proto name, for example button_disclaimer_tap becomes buttonDisclaimerTap.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ActionsButtonDisclaimerTapGetter2
import com.plaid.internal.ActionsButtonDisclaimerTapSetter2
import com.plaid.internal.ActionsButtonTapGetter
import com.plaid.internal.ActionsButtonTapSetter
import com.plaid.internal.ActionsExitGetter
import com.plaid.internal.ActionsExitSetter
import com.plaid.internal.ActionsSecondaryButtonTapGetter
import com.plaid.internal.ActionsSecondaryButtonTapSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Public singleton of type () -> MessageDescriptor; calling
 * ButtonWithAccordionPaneActionsDescriptor() returns the descriptor.
 */
public object ButtonWithAccordionPaneActionsDescriptor : () ->
    MessageDescriptor<ButtonWithAccordionPane.Actions> {
    /**
     * Builds a new descriptor on every call. Written as a value, ButtonWithAccordionPane.Actions
     * refers to its companion object, which messageCompanion and each nested Type.Message take to
     * create and decode instances. Each getter object is built with that same companion and placed
     * in the messageDescriptor slot, and the matching setter fills value. Renaming or renumbering
     * any entry changes the encoded form, so every entry must match the message schema.
     */
    override fun invoke(): MessageDescriptor<ButtonWithAccordionPane.Actions> =
        MessageDescriptor<ButtonWithAccordionPane.Actions>(
            messageClass = ButtonWithAccordionPane.Actions::class,
            messageCompanion = ButtonWithAccordionPane.Actions,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = ActionsButtonTapGetter(ButtonWithAccordionPane.Actions),
                    name = "button_tap",
                    number = 1,
                    type = FieldDescriptor.Type.Message<ButtonWithAccordionPane.Actions.ButtonTapAction>(
                        messageCompanion =
                        ButtonWithAccordionPane.Actions.ButtonTapAction
                    ),
                    value = ActionsButtonTapSetter,
                    oneofMember = true,
                    jsonName = "buttonTap"
                ),
                FieldDescriptor(
                    messageDescriptor = ActionsSecondaryButtonTapGetter(ButtonWithAccordionPane.Actions),
                    name = "secondary_button_tap",
                    number = 2,
                    type = FieldDescriptor.Type.Message<ButtonWithAccordionPane.Actions.SecondaryButtonTapAction>(
                        messageCompanion =
                        ButtonWithAccordionPane.Actions.SecondaryButtonTapAction
                    ),
                    value = ActionsSecondaryButtonTapSetter,
                    oneofMember = true,
                    jsonName = "secondaryButtonTap"
                ),
                FieldDescriptor(
                    messageDescriptor = ActionsExitGetter(ButtonWithAccordionPane.Actions),
                    name = "exit",
                    number = 3,
                    type = FieldDescriptor.Type.Message<ButtonWithAccordionPane.Actions.ExitAction>(
                        messageCompanion =
                        ButtonWithAccordionPane.Actions.ExitAction
                    ),
                    value = ActionsExitSetter,
                    oneofMember = true,
                    jsonName = "exit"
                ),
                FieldDescriptor(
                    messageDescriptor = ActionsButtonDisclaimerTapGetter2(ButtonWithAccordionPane.Actions),
                    name = "button_disclaimer_tap",
                    number = 4,
                    type = FieldDescriptor.Type.Message<ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction>(
                        messageCompanion =
                        ButtonWithAccordionPane.Actions.ButtonDisclaimerTapAction
                    ),
                    value = ActionsButtonDisclaimerTapSetter2,
                    oneofMember = true,
                    jsonName = "buttonDisclaimerTap"
                )
            )
        )
}
