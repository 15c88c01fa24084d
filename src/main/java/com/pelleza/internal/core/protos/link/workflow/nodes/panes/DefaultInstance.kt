package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object DefaultInstance : () -> SearchAndSelectPane {
    override fun invoke(): SearchAndSelectPane = SearchAndSelectPane()
}
