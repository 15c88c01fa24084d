/*
 * Creates a fresh, default ButtonWithCardsPane on each call, shared through the companion's
 * instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithCardsPaneFactory : () -> ButtonWithCardsPane {
    override fun invoke(): ButtonWithCardsPane =
        ButtonWithCardsPane()
    companion object {
        val instance = ButtonWithCardsPaneFactory()
    }
}
