/*
 * Supplies a fresh SearchAndSelectPane.Actions built with all constructor defaults on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Actions

object SearchAndSelectPaneActionsFactory : () -> Actions {
    override fun invoke() = Actions()
}
