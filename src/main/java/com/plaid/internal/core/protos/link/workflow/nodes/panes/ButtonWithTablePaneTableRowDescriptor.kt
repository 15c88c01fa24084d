/*
 * Describes one row of the pane's table, the Rendering.TableRow message, to pbandk through a
 * shared callable instance. The descriptor it returns covers a label and a value, both
 * LocalizedString messages, and a style held as a TableRowStyle enum. Each field is tied to its
 * getter and setter objects, its wire number and its JSON name. The descriptor is rebuilt on every
 * call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonWithTablePaneTableRowLabelGetter
import com.plaid.internal.ButtonWithTablePaneTableRowLabelSetter
import com.plaid.internal.ButtonWithTablePaneTableRowStyleGetter
import com.plaid.internal.ButtonWithTablePaneTableRowStyleSetter
import com.plaid.internal.ButtonWithTablePaneTableRowValueGetter
import com.plaid.internal.ButtonWithTablePaneTableRowValueSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implements Function0, so the row descriptor is obtained by invoking this object with no
 * arguments.
 */
class ButtonWithTablePaneTableRowDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Rendering.TableRow>> {
    companion object {
        /**
         * Created once with the companion and shared by every caller.
         */
        val instance: ButtonWithTablePaneTableRowDescriptor = ButtonWithTablePaneTableRowDescriptor()
    }
    /**
     * Tags 1 to 3 identify label, value and style on the wire. The style field is an Enum type, so
     * it travels as a number, and enumCompanion maps that number to a TableRowStyle value when
     * decoding.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane.Rendering.TableRow> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane.Rendering.TableRow::class,
		messageCompanion = ButtonWithTablePane.Rendering.TableRow,
		fields = listOf(
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneTableRowLabelGetter(ButtonWithTablePane.Rendering.TableRow),
				name = "label",
				number = 1,
				type = FieldDescriptor.Type.Message<LocalizedString>(messageCompanion = LocalizedString),
				value = ButtonWithTablePaneTableRowLabelSetter.instance,
				jsonName = "label"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneTableRowValueGetter(ButtonWithTablePane.Rendering.TableRow),
				name = "value",
				number = 2,
				type = FieldDescriptor.Type.Message<LocalizedString>(messageCompanion = LocalizedString),
				value = ButtonWithTablePaneTableRowValueSetter.instance,
				jsonName = "value"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneTableRowStyleGetter(ButtonWithTablePane.Rendering.TableRow),
				name = "style",
				number = 3,
				type = FieldDescriptor.Type.Enum<TableRowStyle>(enumCompanion = TableRowStyle),
				value = ButtonWithTablePaneTableRowStyleSetter.instance,
				jsonName = "style"
			)
		)
		)
}
