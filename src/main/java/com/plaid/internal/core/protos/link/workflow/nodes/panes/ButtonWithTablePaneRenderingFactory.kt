/*
 * Builds empty ButtonWithTablePane.Rendering messages through a shared stateless callable, and
 * each invoke returns a new object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneRenderingFactory : Function0<ButtonWithTablePane.Rendering> {
    companion object {
        val instance: ButtonWithTablePaneRenderingFactory = ButtonWithTablePaneRenderingFactory()
    }
    override operator fun invoke(): ButtonWithTablePane.Rendering = ButtonWithTablePane.Rendering()
}
