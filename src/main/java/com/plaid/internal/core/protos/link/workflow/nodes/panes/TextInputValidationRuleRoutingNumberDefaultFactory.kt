/*
 * Hands out a new RoutingNumber rule body, a message with no fields, each time it is invoked,
 * through one shared instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class TextInputValidationRuleRoutingNumberDefaultFactory :
    Function0<TextInputValidation.Rule.RoutingNumber> {

    override fun invoke(): TextInputValidation.Rule.RoutingNumber = TextInputValidation.Rule.RoutingNumber()

    companion object {
        @JvmField
        val instance = TextInputValidationRuleRoutingNumberDefaultFactory()
    }
}
