/*
 * Produces a new Regex rule body, with its pattern string at the default, on every call through
 * the shared instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class TextInputValidationRuleRegexDefaultFactory :
    Function0<TextInputValidation.Rule.Regex> {

    override fun invoke(): TextInputValidation.Rule.Regex = TextInputValidation.Rule.Regex()

    companion object {
        @JvmField
        val instance = TextInputValidationRuleRegexDefaultFactory()
    }
}
