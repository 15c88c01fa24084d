/*
 * Returns a new SearchAndSelectPane.Rendering with every field at its constructor default on each
 * call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering

object SearchAndSelectPaneRenderingFactory : () -> Rendering {
    override fun invoke() = Rendering()
}
