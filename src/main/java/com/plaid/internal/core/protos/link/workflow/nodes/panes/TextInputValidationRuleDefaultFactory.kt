/*
 * Returns a new Rule with every field at its default on each call, shared through the static
 * instance field.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class TextInputValidationRuleDefaultFactory :
    Function0<TextInputValidation.Rule> {

    override fun invoke(): TextInputValidation.Rule = TextInputValidation.Rule()

    companion object {
        @JvmField
        val instance = TextInputValidationRuleDefaultFactory()
    }
}
