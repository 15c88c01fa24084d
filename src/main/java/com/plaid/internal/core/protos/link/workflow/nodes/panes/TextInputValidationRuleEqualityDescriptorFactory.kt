/*
 * Gives pbandk the descriptor for the Equality rule body. Its one field, other_text_input_id, is a
 * string at tag 1, named otherTextInputId in JSON.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class TextInputValidationRuleEqualityDescriptorFactory :
    Function0<MessageDescriptor<TextInputValidation.Rule.Equality>> {

    /**
     * A new descriptor is built per call. The field is a proto3 string scalar with no separate
     * presence flag, so a message that omits it decodes to the type's default value.
     */
    override fun invoke(): MessageDescriptor<TextInputValidation.Rule.Equality> =
        MessageDescriptor(
            messageClass = TextInputValidation.Rule.Equality::class,
            messageCompanion = TextInputValidation.Rule.Equality,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Equality.Companion::descriptor,
                    number = 1,
                    name = "other_text_input_id",
                    jsonName = "otherTextInputId",
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = TextInputValidation.Rule.Equality::otherTextInputId
                )
            )
        )

    companion object {
        @JvmField
        val instance = TextInputValidationRuleEqualityDescriptorFactory()
    }
}
