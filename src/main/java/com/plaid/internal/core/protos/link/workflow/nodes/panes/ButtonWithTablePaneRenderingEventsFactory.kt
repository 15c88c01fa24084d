/*
 * Supplies new, empty ButtonWithTablePane.Rendering.Events messages through one shared stateless
 * callable, a new object per invoke.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneRenderingEventsFactory : Function0<ButtonWithTablePane.Rendering.Events> {
    companion object {
        val instance: ButtonWithTablePaneRenderingEventsFactory = ButtonWithTablePaneRenderingEventsFactory()
    }
    override operator fun invoke(): ButtonWithTablePane.Rendering.Events = ButtonWithTablePane.Rendering.Events()
}
