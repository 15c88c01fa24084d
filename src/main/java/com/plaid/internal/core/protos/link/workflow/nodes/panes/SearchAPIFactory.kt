/*
 * Returns a new SearchAPI built from its constructor defaults on every invocation.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI

object SearchAPIFactory : () -> SearchAPI {
    override fun invoke() = SearchAPI()
}
