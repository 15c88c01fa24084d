/*
 * Describes the Events message nested in ButtonWithTablePane.Rendering for pbandk, through a
 * shared callable instance that builds a MessageDescriptor each time it is invoked. The descriptor
 * covers three fields. on_appear is repeated, so it can hold any number of SDKEvent messages,
 * including none. on_button_tap and on_secondary_button_tap each hold a single SDKEvent. Each
 * field is linked to its getter and setter objects and its JSON name.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonWithTablePaneEventsOnAppearGetter
import com.plaid.internal.ButtonWithTablePaneEventsOnAppearSetter
import com.plaid.internal.ButtonWithTablePaneEventsOnButtonTapGetter
import com.plaid.internal.ButtonWithTablePaneEventsOnButtonTapSetter
import com.plaid.internal.ButtonWithTablePaneEventsOnSecondaryButtonTapGetter
import com.plaid.internal.ButtonWithTablePaneEventsOnSecondaryButtonTapSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implements Function0, so callers obtain the Events descriptor by invoking the object.
 */
class ButtonWithTablePaneRenderingEventsDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Rendering.Events>> {
    companion object {
        /**
         * Created once with the companion object and shared by all callers.
         */
        val instance: ButtonWithTablePaneRenderingEventsDescriptor = ButtonWithTablePaneRenderingEventsDescriptor()
    }
    /**
     * Wire tags 1, 2 and 3 must stay fixed for encoded data to keep decoding. Because on_appear is
     * Repeated, two appear events are encoded as two tag-1 entries and show up in JSON as a
     * two-element "onAppear" list. The tap fields each yield at most one "onButtonTap" or
     * "onSecondaryButtonTap" object.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane.Rendering.Events> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane.Rendering.Events::class,
		messageCompanion = ButtonWithTablePane.Rendering.Events,
		fields = listOf(
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneEventsOnAppearGetter(ButtonWithTablePane.Rendering.Events),
				name = "on_appear",
				number = 1,
				type = FieldDescriptor.Type.Repeated<SDKEvent>(valueType = FieldDescriptor.Type.Message<SDKEvent>(messageCompanion = SDKEvent)),
				value = ButtonWithTablePaneEventsOnAppearSetter.instance,
				jsonName = "onAppear"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneEventsOnButtonTapGetter(ButtonWithTablePane.Rendering.Events),
				name = "on_button_tap",
				number = 2,
				type = FieldDescriptor.Type.Message<SDKEvent>(messageCompanion = SDKEvent),
				value = ButtonWithTablePaneEventsOnButtonTapSetter.instance,
				jsonName = "onButtonTap"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneEventsOnSecondaryButtonTapGetter(ButtonWithTablePane.Rendering.Events),
				name = "on_secondary_button_tap",
				number = 3,
				type = FieldDescriptor.Type.Message<SDKEvent>(messageCompanion = SDKEvent),
				value = ButtonWithTablePaneEventsOnSecondaryButtonTapSetter.instance,
				jsonName = "onSecondaryButtonTap"
			)
		)
		)
}
