/*
 * Returns a new Length rule body with minimum and maximum at their defaults on each invocation,
 * via a shared instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class TextInputValidationRuleLengthDefaultFactory :
    Function0<TextInputValidation.Rule.Length> {

    override fun invoke(): TextInputValidation.Rule.Length = TextInputValidation.Rule.Length()

    companion object {
        @JvmField
        val instance = TextInputValidationRuleLengthDefaultFactory()
    }
}
