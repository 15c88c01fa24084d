/*
 * Describes RoutingNumber to pbandk as a message with an empty field list. The only information it
 * carries is whether it is the member set in the Rule oneof.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

class TextInputValidationRuleRoutingNumberDescriptorFactory :
    Function0<MessageDescriptor<TextInputValidation.Rule.RoutingNumber>> {

    override fun invoke(): MessageDescriptor<TextInputValidation.Rule.RoutingNumber> =
        MessageDescriptor(
            messageClass = TextInputValidation.Rule.RoutingNumber::class,
            messageCompanion = TextInputValidation.Rule.RoutingNumber,
            fields = listOf()
        )

    companion object {
        @JvmField
        val instance = TextInputValidationRuleRoutingNumberDescriptorFactory()
    }
}
