/*
 * Builds the pbandk descriptor for the Regex rule body. Its only field, regex at tag 1, holds the
 * pattern as a plain proto3 string.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class TextInputValidationRuleRegexDescriptorFactory :
    Function0<MessageDescriptor<TextInputValidation.Rule.Regex>> {

    /**
     * The pattern travels as text only, and this descriptor neither compiles nor checks it. A
     * missing field decodes to the string default, like any proto3 scalar.
     */
    override fun invoke(): MessageDescriptor<TextInputValidation.Rule.Regex> =
        MessageDescriptor(
            messageClass = TextInputValidation.Rule.Regex::class,
            messageCompanion = TextInputValidation.Rule.Regex,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Regex.Companion::descriptor,
                    number = 1,
                    name = "regex",
                    jsonName = "regex",
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = TextInputValidation.Rule.Regex::regex
                )
            )
        )

    companion object {
        @JvmField
        val instance = TextInputValidationRuleRegexDescriptorFactory()
    }
}
