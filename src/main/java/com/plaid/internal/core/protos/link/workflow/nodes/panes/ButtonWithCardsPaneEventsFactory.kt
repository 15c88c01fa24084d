/*
 * Creates a new ButtonWithCardsPane.Rendering.Events with constructor defaults on each call; the
 * companion keeps one reusable factory instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithCardsPaneEventsFactory : () -> ButtonWithCardsPane.Rendering.Events {
    override fun invoke(): ButtonWithCardsPane.Rendering.Events =
        ButtonWithCardsPane.Rendering.Events()
    companion object {
        val instance = ButtonWithCardsPaneEventsFactory()
    }
}
