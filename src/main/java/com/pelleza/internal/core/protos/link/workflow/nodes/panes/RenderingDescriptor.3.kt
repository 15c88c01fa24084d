package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RenderingButtonAccessor
import com.pelleza.internal.RenderingButtonDefault
import com.pelleza.internal.RenderingButtonDisclaimerAccessor
import com.pelleza.internal.RenderingButtonDisclaimerDefault
import com.pelleza.internal.RenderingEventsAccessor
import com.pelleza.internal.RenderingEventsDefault
import com.pelleza.internal.RenderingHeaderAccessor2
import com.pelleza.internal.RenderingHeaderAssetAccessor
import com.pelleza.internal.RenderingHeaderAssetDefault
import com.pelleza.internal.RenderingHeaderDefault
import com.pelleza.internal.RenderingSecondaryButtonAccessor
import com.pelleza.internal.RenderingSecondaryButtonDefault
import com.pelleza.internal.RenderingSectionsAccessor
import com.pelleza.internal.RenderingSectionsDefault

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress(names = ["SpellCheckingInspection"])
object RenderingDescriptor : () -> MessageDescriptor<ConsentPane.Rendering> {
    override fun invoke(): MessageDescriptor<ConsentPane.Rendering> = MessageDescriptor(
        messageClass = ConsentPane.Rendering::class,
        messageCompanion = ConsentPane.Rendering.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = RenderingHeaderAssetAccessor(ConsentPane.Rendering.Companion),
                name = "header_asset",
                jsonName = "headerAsset",
                number = 1,
                type = FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
                value = RenderingHeaderAssetDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingHeaderAccessor2(ConsentPane.Rendering.Companion),
                name = "header",
                jsonName = "header",
                number = 2,
                type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                value = RenderingHeaderDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingSectionsAccessor(ConsentPane.Rendering.Companion),
                name = "sections",
                jsonName = "sections",
                number = 3,
                type = FieldDescriptor.Type.Repeated(
                    valueType = FieldDescriptor.Type.Message(
                        ConsentPane.Rendering.Section.Companion
                    )
                ),
                value = RenderingSectionsDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingButtonDisclaimerAccessor(ConsentPane.Rendering.Companion),
                name = "button_disclaimer",
                jsonName = "buttonDisclaimer",
                number = 4,
                type = FieldDescriptor.Type.Message(HyperlinkContent.Companion),
                value = RenderingButtonDisclaimerDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingButtonAccessor(ConsentPane.Rendering.Companion),
                name = "button",
                jsonName = "button",
                number = 5,
                type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                value = RenderingButtonDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingSecondaryButtonAccessor(ConsentPane.Rendering.Companion),
                name = "secondary_button",
                jsonName = "secondaryButton",
                number = 6,
                type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                value = RenderingSecondaryButtonDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = RenderingEventsAccessor(ConsentPane.Rendering.Companion),
                name = "events",
                jsonName = "events",
                number = 7,
                type = FieldDescriptor.Type.Message(ConsentPane.Rendering.Events.Companion),
                value = RenderingEventsDefault.instance
            )
        )
    )
}
