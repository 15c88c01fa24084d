/*
 * Supplies a new ButtonWithCardsPane.Rendering, built with all constructor defaults, on each
 * invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithCardsPaneRenderingFactory : () -> ButtonWithCardsPane.Rendering {
    override fun invoke(): ButtonWithCardsPane.Rendering =
        ButtonWithCardsPane.Rendering()
    companion object {
        val instance = ButtonWithCardsPaneRenderingFactory()
    }
}
