/*
 * Provides a function object that returns a new, empty SearchAndSelectPane each time it is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

object DefaultInstance : () -> SearchAndSelectPane {
    override fun invoke(): SearchAndSelectPane = SearchAndSelectPane()
}
