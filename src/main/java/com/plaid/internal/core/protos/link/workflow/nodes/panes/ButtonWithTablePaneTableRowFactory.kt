/*
 * Creates empty ButtonWithTablePane.Rendering.TableRow messages through a shared stateless
 * callable, one new object per invoke.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

class ButtonWithTablePaneTableRowFactory : Function0<ButtonWithTablePane.Rendering.TableRow> {
    companion object {
        val instance: ButtonWithTablePaneTableRowFactory = ButtonWithTablePaneTableRowFactory()
    }
    override operator fun invoke(): ButtonWithTablePane.Rendering.TableRow = ButtonWithTablePane.Rendering.TableRow()
}
