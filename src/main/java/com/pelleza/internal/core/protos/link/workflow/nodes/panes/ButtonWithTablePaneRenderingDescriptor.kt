package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonWithTablePaneRenderingButtonGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingButtonSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingContentGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingContentSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingEventsGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingEventsSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingHeaderAssetGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingHeaderAssetSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingHeaderGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingHeaderSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingInstitutionGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingInstitutionSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingSecondaryButtonGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingSecondaryButtonSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingTableTitleGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingTableTitleSetter
import com.pelleza.internal.ButtonWithTablePaneRenderingTableRowsGetter
import com.pelleza.internal.ButtonWithTablePaneRenderingTableRowsSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class ButtonWithTablePaneRenderingDescriptor : Function0<MessageDescriptor<ButtonWithTablePane.Rendering>> {
    companion object {
        val instance: ButtonWithTablePaneRenderingDescriptor = ButtonWithTablePaneRenderingDescriptor()
    }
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
