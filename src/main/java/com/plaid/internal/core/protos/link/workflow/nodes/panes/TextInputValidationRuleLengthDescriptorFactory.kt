/*
 * Describes the Length rule body to pbandk as two unsigned 32-bit fields: minimum at tag 1 and
 * maximum at tag 2.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class TextInputValidationRuleLengthDescriptorFactory :
    Function0<MessageDescriptor<TextInputValidation.Rule.Length>> {

    /**
     * UInt32 is a proto3 scalar without presence, so an unset bound decodes as 0 and cannot be
     * told apart from an explicit 0. A message with minimum 3 and no maximum reads back as minimum
     * 3, maximum 0. The two fields share a type, so swapping their tag numbers would silently swap
     * the bounds instead of failing to decode.
     */
    override fun invoke(): MessageDescriptor<TextInputValidation.Rule.Length> =
        MessageDescriptor(
            messageClass = TextInputValidation.Rule.Length::class,
            messageCompanion = TextInputValidation.Rule.Length,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Length.Companion::descriptor,
                    number = 1,
                    name = "minimum",
                    jsonName = "minimum",
                    type = FieldDescriptor.Type.Primitive.UInt32(),
                    value = TextInputValidation.Rule.Length::minimum
                ),
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Length.Companion::descriptor,
                    number = 2,
                    name = "maximum",
                    jsonName = "maximum",
                    type = FieldDescriptor.Type.Primitive.UInt32(),
                    value = TextInputValidation.Rule.Length::maximum
                )
            )
        )

    companion object {
        @JvmField
        val instance = TextInputValidationRuleLengthDescriptorFactory()
    }
}
