package com.plaid.internal.core.protos.link.workflow.nodes.panes

/**
 * Returns a new Card with default field values on every call, reachable through the companion's
 * shared instance.
 */
class CardFactory : () -> ButtonWithCardsPane.Rendering.Card {
    override fun invoke(): ButtonWithCardsPane.Rendering.Card =
        ButtonWithCardsPane.Rendering.Card()
    companion object {
        val instance = CardFactory()
    }
}
