/*
 * Describes the Rendering message of ButtonWithTablePane to pbandk. The message holds the data a
 * table pane shows: a header asset, a header and a table title, the table rows, primary and
 * secondary button content, an events block, an institution and a content string. Invoking the
 * shared companion instance builds a MessageDescriptor in which each field is paired with its
 * getter and setter objects, its wire number, its protobuf type and its JSON name. Unlike the
 * Actions descriptor, no field here is passed oneofMember, so these fields do not exclude one
 * another.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonWithTablePaneRenderingButtonGetter
import com.plaid.internal.ButtonWithTablePaneRenderingButtonSetter
import com.plaid.internal.ButtonWithTablePaneRenderingContentGetter
import com.plaid.internal.ButtonWithTablePaneRenderingContentSetter
import com.plaid.internal.ButtonWithTablePaneRenderingEventsGetter
import com.plaid.internal.ButtonWithTablePaneRenderingEventsSetter
import com.plaid.internal.ButtonWithTablePaneRenderingHeaderAssetGetter
import com.plaid.internal.ButtonWithTablePaneRenderingHeaderAssetSetter
import com.plaid.internal.ButtonWithTablePaneRenderingHeaderGetter
import com.plaid.internal.ButtonWithTablePaneRenderingHeaderSetter
import com.plaid.internal.ButtonWithTablePaneRenderingInstitutionGetter
import com.plaid.internal.ButtonWithTablePaneRenderingInstitutionSetter
import com.plaid.internal.ButtonWithTablePaneRenderingSecondaryButtonGetter
import com.plaid.internal.ButtonWithTablePaneRenderingSecondaryButtonSetter
import com.plaid.internal.ButtonWithTablePaneRenderingTableTitleGetter
import com.plaid.internal.ButtonWithTablePaneRenderingTableTitleSetter
import com.plaid.internal.ButtonWithTablePaneRenderingTableRowsGetter
import com.plaid.internal.ButtonWithTablePaneRenderingTableRowsSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implements Function0, so callers get the Rendering descriptor by invoking this object with no
 * arguments.
 */
class ButtonWithTablePaneRenderingDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Rendering>> {
    companion object {
        /**
         * Created once with the companion and shared by every caller. The class keeps no fields,
         * so every invoke behaves the same way.
         */
        val instance: ButtonWithTablePaneRenderingDescriptor = ButtonWithTablePaneRenderingDescriptor()
    }
    /**
     * Builds a new descriptor on each call. Field numbers 1 to 9 are the wire tags; the order of
     * the list does not affect them, and changing any tag would stop earlier encoded data from
     * mapping to the right field. table_rows is declared Repeated with TableRow elements, so a
     * pane with three rows has three separate tag-4 entries on the wire and a three-element list
     * in JSON under "tableRows". The three string-like fields, header, table_title and content,
     * share the LocalizedString type but keep distinct tags 2, 3 and 9.
     */
    override operator fun invoke(): MessageDescriptor<ButtonWithTablePane.Rendering> =
        MessageDescriptor(
        messageClass = ButtonWithTablePane.Rendering::class,
		messageCompanion = ButtonWithTablePane.Rendering,
		fields = listOf(
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingHeaderAssetGetter(ButtonWithTablePane.Rendering),
				name = "header_asset",
				number = 1,
				type = FieldDescriptor.Type.Message<RenderedAssetAppearance>(messageCompanion = RenderedAssetAppearance),
				value = ButtonWithTablePaneRenderingHeaderAssetSetter.instance,
				jsonName = "headerAsset"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingHeaderGetter(ButtonWithTablePane.Rendering),
				name = "header",
				number = 2,
				type = FieldDescriptor.Type.Message<LocalizedString>(messageCompanion = LocalizedString),
				value = ButtonWithTablePaneRenderingHeaderSetter.instance,
				jsonName = "header"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingTableTitleGetter(ButtonWithTablePane.Rendering),
				name = "table_title",
				number = 3,
				type = FieldDescriptor.Type.Message<LocalizedString>(messageCompanion = LocalizedString),
				value = ButtonWithTablePaneRenderingTableTitleSetter.instance,
				jsonName = "tableTitle"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingTableRowsGetter(ButtonWithTablePane.Rendering),
				name = "table_rows",
				number = 4,
				type = FieldDescriptor.Type.Repeated<ButtonWithTablePane.Rendering.TableRow>(valueType = FieldDescriptor.Type.Message<ButtonWithTablePane.Rendering.TableRow>(messageCompanion = ButtonWithTablePane.Rendering.TableRow)),
				value = ButtonWithTablePaneRenderingTableRowsSetter.instance,
				jsonName = "tableRows"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingButtonGetter(ButtonWithTablePane.Rendering),
				name = "button",
				number = 5,
				type = FieldDescriptor.Type.Message<ButtonContent>(messageCompanion = ButtonContent),
				value = ButtonWithTablePaneRenderingButtonSetter.instance,
				jsonName = "button"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingSecondaryButtonGetter(ButtonWithTablePane.Rendering),
				name = "secondary_button",
				number = 6,
				type = FieldDescriptor.Type.Message<ButtonContent>(messageCompanion = ButtonContent),
				value = ButtonWithTablePaneRenderingSecondaryButtonSetter.instance,
				jsonName = "secondaryButton"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingEventsGetter(ButtonWithTablePane.Rendering),
				name = "events",
				number = 7,
				type = FieldDescriptor.Type.Message<ButtonWithTablePane.Rendering.Events>(messageCompanion = ButtonWithTablePane.Rendering.Events),
				value = ButtonWithTablePaneRenderingEventsSetter.instance,
				jsonName = "events"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingInstitutionGetter(ButtonWithTablePane.Rendering),
				name = "institution",
				number = 8,
				type = FieldDescriptor.Type.Message<RenderedInstitution>(messageCompanion = RenderedInstitution),
				value = ButtonWithTablePaneRenderingInstitutionSetter.instance,
				jsonName = "institution"
			),
			FieldDescriptor(
				messageDescriptor = ButtonWithTablePaneRenderingContentGetter(ButtonWithTablePane.Rendering),
				name = "content",
				number = 9,
				type = FieldDescriptor.Type.Message<LocalizedString>(messageCompanion = LocalizedString),
				value = ButtonWithTablePaneRenderingContentSetter.instance,
				jsonName = "content"
			)
		)
		)
}
