package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry

object ResponseResultItemKeyPathMappingEntryFactory : () -> ResponseResultItemKeyPathMappingEntry {
    override fun invoke() = ResponseResultItemKeyPathMappingEntry()
}
