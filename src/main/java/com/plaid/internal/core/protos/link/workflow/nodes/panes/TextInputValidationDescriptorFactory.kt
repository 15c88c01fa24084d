/*
 * Builds the pbandk message descriptor for TextInputValidation. The descriptor tells the library
 * how to map the message's single field, rules, to the protobuf wire format and to JSON.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class TextInputValidationDescriptorFactory :
    Function0<MessageDescriptor<TextInputValidation>> {

    /**
     * Each call builds a new descriptor. rules is field 1, a repeated Rule message, so an unset
     * list decodes as empty and the rules keep the order in which they were encoded.
     */
    override fun invoke(): MessageDescriptor<TextInputValidation> =
        MessageDescriptor(
            messageClass = TextInputValidation::class,
            messageCompanion = TextInputValidation,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Companion::descriptor,
                    number = 1,
                    name = "rules",
                    jsonName = "rules",
                    type = FieldDescriptor.Type.Repeated<TextInputValidation.Rule>(
                        FieldDescriptor.Type.Message(TextInputValidation.Rule)
                    ),
                    value = TextInputValidation::rules
                )
            )
        )

    companion object {
        @JvmField
        val instance = TextInputValidationDescriptorFactory()
    }
}
