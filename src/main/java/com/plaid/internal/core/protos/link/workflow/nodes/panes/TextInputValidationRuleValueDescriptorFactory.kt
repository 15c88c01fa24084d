/*
 * Gives pbandk the descriptor for the Value rule body. Its minimum and maximum bounds, at tags 1
 * and 2, are wrapped Int64Value messages rather than plain integers.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.wkt.Int64Value

class TextInputValidationRuleValueDescriptorFactory :
    Function0<MessageDescriptor<TextInputValidation.Rule.Value>> {

    /**
     * Each bound is a message, so it has presence: an absent bound stays unset instead of becoming
     * 0. A rule with minimum 0 and no maximum can therefore be encoded and read back as exactly
     * that, which the UInt32 bounds in Length cannot express. The wrapper also carries signed
     * 64-bit values, so negative bounds fit.
     */
    override fun invoke(): MessageDescriptor<TextInputValidation.Rule.Value> =
        MessageDescriptor(
            messageClass = TextInputValidation.Rule.Value::class,
            messageCompanion = TextInputValidation.Rule.Value,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Value.Companion::descriptor,
                    number = 1,
                    name = "minimum",
                    jsonName = "minimum",
                    type = FieldDescriptor.Type.Message(Int64Value.Companion),
                    value = TextInputValidation.Rule.Value::minimum
                ),
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Value.Companion::descriptor,
                    number = 2,
                    name = "maximum",
                    jsonName = "maximum",
                    type = FieldDescriptor.Type.Message(Int64Value.Companion),
                    value = TextInputValidation.Rule.Value::maximum
                )
            )
        )

    companion object {
        @JvmField
        val instance = TextInputValidationRuleValueDescriptorFactory()
    }
}
