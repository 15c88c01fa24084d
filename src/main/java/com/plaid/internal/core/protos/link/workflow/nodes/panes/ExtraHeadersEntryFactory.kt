/*
 * Returns a new ExtraHeadersEntry built from its constructor defaults on each call, so no instance
 * is shared between calls.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry

object ExtraHeadersEntryFactory : () -> ExtraHeadersEntry {
    override fun invoke() = ExtraHeadersEntry()
}
