package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFiveTapAction
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFourTapAction
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonOneTapAction
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonThreeTapAction
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonTwoTapAction
import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ExitAction
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

// All action fields belong to one oneof
public object ButtonListPaneActionsDescriptor : Function0<MessageDescriptor<Actions>> by { MessageDescriptor(
    Actions::class,
    Actions,
    listOf(
        FieldDescriptor(
            Actions.Companion::descriptor,
            "button_one_tap",
            1,
            Type.Message(messageCompanion = ButtonOneTapAction),
            Actions::buttonOneTap,
            true,
            "buttonOneTap"
        ),
        FieldDescriptor(
            Actions.Companion::descriptor,
            "button_two_tap",
            2,
            Type.Message(messageCompanion = ButtonTwoTapAction),
            Actions::buttonTwoTap,
            true,
            "buttonTwoTap"
        ),
        FieldDescriptor(
            Actions.Companion::descriptor,
            "button_three_tap",
            3,
            Type.Message(messageCompanion = ButtonThreeTapAction),
            Actions::buttonThreeTap,
            true,
            "buttonThreeTap"
        ),
        FieldDescriptor(
            Actions.Companion::descriptor,
            "button_four_tap",
            4,
            Type.Message(messageCompanion = ButtonFourTapAction),
            Actions::buttonFourTap,
            true,
            "buttonFourTap"
        ),
        FieldDescriptor(
            Actions.Companion::descriptor,
            "button_five_tap",
            5,
            Type.Message(messageCompanion = ButtonFiveTapAction),
            Actions::buttonFiveTap,
            true,
            "buttonFiveTap"
        ),
        FieldDescriptor(
            Actions.Companion::descriptor,
            "exit",
            6,
            Type.Message(messageCompanion = ExitAction),
            Actions::exit,
            true,
            "exit"
        )
    )
) }
