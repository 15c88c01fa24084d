package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry

object ExtraHeadersEntryFactory : () -> ExtraHeadersEntry {
    override fun invoke() = ExtraHeadersEntry()
}
