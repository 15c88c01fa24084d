/*
 * Creates empty ButtonWithTablePane messages through a shared stateless callable, one new object
 * per call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneFactory : Function0<ButtonWithTablePane> {
    companion object {
        val instance: ButtonWithTablePaneFactory = ButtonWithTablePaneFactory()
    }
    override operator fun invoke(): ButtonWithTablePane = ButtonWithTablePane()
}
