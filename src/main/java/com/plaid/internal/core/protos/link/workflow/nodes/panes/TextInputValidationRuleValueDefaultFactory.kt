/*
 * Creates a new Value rule body with both bounds at their defaults on each call, and instance is
 * the shared, stateless factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class TextInputValidationRuleValueDefaultFactory :
    Function0<TextInputValidation.Rule.Value> {

    override fun invoke(): TextInputValidation.Rule.Value = TextInputValidation.Rule.Value()

    companion object {
        @JvmField
        val instance = TextInputValidationRuleValueDefaultFactory()
    }
}
