/*
 * Creates a fresh Equality rule body with its fields at default values each time it is invoked,
 * and instance is the shared factory.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class TextInputValidationRuleEqualityDefaultFactory :
    Function0<TextInputValidation.Rule.Equality> {

    override fun invoke(): TextInputValidation.Rule.Equality = TextInputValidation.Rule.Equality()

    companion object {
        @JvmField
        val instance = TextInputValidationRuleEqualityDefaultFactory()
    }
}
