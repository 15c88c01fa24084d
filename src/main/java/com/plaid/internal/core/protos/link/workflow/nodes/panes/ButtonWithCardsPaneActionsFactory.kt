/*
 * Creates new ButtonWithCardsPane.Actions values with constructor defaults; the companion keeps
 * one reusable factory instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithCardsPaneActionsFactory : () -> ButtonWithCardsPane.Actions {
    override fun invoke(): ButtonWithCardsPane.Actions =
        ButtonWithCardsPane.Actions()
    companion object {
        val instance = ButtonWithCardsPaneActionsFactory()
    }
}
