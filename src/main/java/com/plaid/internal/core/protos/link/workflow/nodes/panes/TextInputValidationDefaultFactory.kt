/*
 * Builds a new empty TextInputValidation on each call, and exposes one shared factory as instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class TextInputValidationDefaultFactory :
    Function0<TextInputValidation> {

    override fun invoke(): TextInputValidation = TextInputValidation()

    companion object {
        @JvmField
        val instance = TextInputValidationDefaultFactory()
    }
}
