/*
 * Creates a new ResponseResultItemKeyPathMappingEntry from its constructor defaults each time it
 * is invoked, so two calls never return the same object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry

object ResponseResultItemKeyPathMappingEntryFactory : () -> ResponseResultItemKeyPathMappingEntry {
    override fun invoke() = ResponseResultItemKeyPathMappingEntry()
}
