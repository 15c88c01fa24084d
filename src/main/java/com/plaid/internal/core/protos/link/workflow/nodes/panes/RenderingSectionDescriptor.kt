/*
 * Builds the pbandk descriptor for ConsentPane.Rendering.Section, which declares two
 * LocalizedString message fields: header as field 1 and description as field 2. Each field pairs
 * an accessor bound to the Section companion with a default value from SectionHeaderDefault or
 * SectionDescriptionDefault. Protobuf identifies fields on the wire by these numbers, so
 * renumbering would break already encoded data.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.SectionDescriptionAccessor
import com.plaid.internal.SectionDescriptionDefault
import com.plaid.internal.SectionHeaderAccessor
import com.plaid.internal.SectionHeaderDefault

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress(names = ["SpellCheckingInspection"])
object RenderingSectionDescriptor : () -> MessageDescriptor<ConsentPane.Rendering.Section> {
    /**
     * Each call builds a new descriptor; jsonName matches the proto name, so JSON keys stay header
     * and description.
     */
    override fun invoke(): MessageDescriptor<ConsentPane.Rendering.Section> = MessageDescriptor(
        messageClass = ConsentPane.Rendering.Section::class,
        messageCompanion = ConsentPane.Rendering.Section.Companion,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = SectionHeaderAccessor(ConsentPane.Rendering.Section.Companion),
                name = "header",
                jsonName = "header",
                number = 1,
                type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                value = SectionHeaderDefault.instance
            ),
            FieldDescriptor(
                messageDescriptor = SectionDescriptionAccessor(ConsentPane.Rendering.Section.Companion),
                name = "description",
                jsonName = "description",
                number = 2,
                type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                value = SectionDescriptionDefault.instance
            )
        )
    )
}
