/*
 * Tells the pbandk protobuf library how the Actions message of ButtonWithTablePane is laid out.
 * Invoking the shared companion instance returns a MessageDescriptor that pairs each of the three
 * tap and exit fields with a getter object, a setter object, a wire number and a JSON name. Every
 * field is flagged as a oneof member, so protobuf rules let an Actions value carry at most one of
 * them at a time. The descriptor is rebuilt on every call, and the class keeps no state between
 * calls.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonWithTablePaneActionsButtonTapGetter
import com.plaid.internal.ButtonWithTablePaneActionsButtonTapSetter
import com.plaid.internal.ButtonWithTablePaneActionsExitGetter
import com.plaid.internal.ButtonWithTablePaneActionsExitSetter
import com.plaid.internal.ButtonWithTablePaneActionsSecondaryButtonTapGetter
import com.plaid.internal.ButtonWithTablePaneActionsSecondaryButtonTapSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implements Function0 so that a caller gets the descriptor by invoking the object with no
 * arguments.
 */
class ButtonWithTablePaneActionsDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Actions>> {
    companion object {
        /**
         * Created once, when the companion object is initialised, and shared by all callers.
         */
        val instance: ButtonWithTablePaneActionsDescriptor = ButtonWithTablePaneActionsDescriptor()
    }
    /**
     * Field numbers 1 to 3 are the protobuf wire tags and must not change if stored or sent data
     * is to keep decoding. jsonName is the lowerCamelCase key used in JSON, so the field
     * "secondary_button_tap" appears there as "secondaryButtonTap". Setting, for example, exit
     * after button_tap replaces button_tap, because both belong to the same oneof.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane.Actions> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane.Actions::class,
		messageCompanion = ButtonWithTablePane.Actions,
		fields = listOf(
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneActionsButtonTapGetter(ButtonWithTablePane.Actions),
				name = "button_tap",
				number = 1,
				type = FieldDescriptor.Type.Message<ButtonWithTablePane.Actions.ButtonTapAction>(messageCompanion = ButtonWithTablePane.Actions.ButtonTapAction),
				value = ButtonWithTablePaneActionsButtonTapSetter.instance,
				oneofMember = true,
				jsonName = "buttonTap"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneActionsSecondaryButtonTapGetter(ButtonWithTablePane.Actions),
				name = "secondary_button_tap",
				number = 2,
				type = FieldDescriptor.Type.Message<ButtonWithTablePane.Actions.SecondaryButtonTapAction>(messageCompanion = ButtonWithTablePane.Actions.SecondaryButtonTapAction),
				value = ButtonWithTablePaneActionsSecondaryButtonTapSetter.instance,
				oneofMember = true,
				jsonName = "secondaryButtonTap"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneActionsExitGetter(ButtonWithTablePane.Actions),
				name = "exit",
				number = 3,
				type = FieldDescriptor.Type.Message<ButtonWithTablePane.Actions.ExitAction>(messageCompanion = ButtonWithTablePane.Actions.ExitAction),
				value = ButtonWithTablePaneActionsExitSetter.instance,
				oneofMember = true,
				jsonName = "exit"
			)
		)
		)
}
