/*
 * Describes ButtonWithCardsPane.Rendering to pbandk as seven fields, mapping each protobuf name
 * and tag number to a Kotlin property and a JSON key. Each entry pairs a type with a property
 * reference: the type tells the codec how to read and write the value, and the reference reads
 * that value from a Rendering. Nested message fields name their own companions, so decoding
 * recurses into RenderedInstitution, RenderedAssetAppearance, LocalizedString, Card, ButtonContent
 * and Events. Cards is the only repeated field, so it decodes into a list of Card messages.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implements the zero-argument function type, so calling the object like a function yields the
 * descriptor.
 */
class ButtonWithCardsPaneRenderingDescriptorFactory : () -> MessageDescriptor<ButtonWithCardsPane.Rendering> {
    /**
     * This expression body runs on every call, so each call allocates a new MessageDescriptor and
     * field list. messageDescriptor is passed as a property reference rather than a value, so the
     * companion's descriptor is not read while this list is built. Tag numbers are what go on the
     * wire, so changing one breaks decoding of data written with the old number. name and jsonName
     * only affect text and JSON forms. For example, header_asset is tag 4 and appears in JSON as
     * headerAsset. button and secondary_button share ButtonContent but stay distinct through tags
     * 7 and 8.
     */
    override fun invoke(): MessageDescriptor<ButtonWithCardsPane.Rendering> = MessageDescriptor(
        messageClass = ButtonWithCardsPane.Rendering::class,
        messageCompanion = ButtonWithCardsPane.Rendering.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Companion::descriptor,
                name = "institution",
                number = 2,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = RenderedInstitution.Companion
                ),
                jsonName = "institution",
                value = ButtonWithCardsPane.Rendering::institution
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Companion::descriptor,
                name = "header_asset",
                number = 4,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = RenderedAssetAppearance.Companion
                ),
                jsonName = "headerAsset",
                value = ButtonWithCardsPane.Rendering::headerAsset
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Companion::descriptor,
                name = "header",
                number = 5,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = LocalizedString.Companion
                ),
                jsonName = "header",
                value = ButtonWithCardsPane.Rendering::header
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Companion::descriptor,
                name = "cards",
                number = 6,
                type = FieldDescriptor.Type.Repeated<ButtonWithCardsPane.Rendering.Card>(
                    valueType = FieldDescriptor.Type.Message(
                        messageCompanion = ButtonWithCardsPane.Rendering.Card.Companion
                    ),
                ),
                jsonName = "cards",
                value = ButtonWithCardsPane.Rendering::cards
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Companion::descriptor,
                name = "button",
                number = 7,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = ButtonContent.Companion
                ),
                jsonName = "button",
                value = ButtonWithCardsPane.Rendering::button
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Companion::descriptor,
                name = "secondary_button",
                number = 8,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = ButtonContent.Companion
                ),
                jsonName = "secondaryButton",
                value = ButtonWithCardsPane.Rendering::secondaryButton
            ),
            FieldDescriptor(
                messageDescriptor = ButtonWithCardsPane.Rendering.Companion::descriptor,
                name = "events",
                number = 9,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = ButtonWithCardsPane.Rendering.Events.Companion
                ),
                jsonName = "events",
                value = ButtonWithCardsPane.Rendering::events
            ),
        ),
    )
    /**
     * Holds one shared factory object; the descriptors it returns are still built anew per call.
     */
    companion object {
        val instance = ButtonWithCardsPaneRenderingDescriptorFactory()
    }
}
