/*
 * Supplies a new SearchAndSelectPane.Rendering.Events with every field at its constructor default,
 * once per call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.Events

object SearchAndSelectPaneEventsFactory : () -> Events {
    override fun invoke() = Events()
}
