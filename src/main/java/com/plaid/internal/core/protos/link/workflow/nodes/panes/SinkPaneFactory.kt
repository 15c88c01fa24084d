package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** Creates a [SinkPane] with default values. */
object SinkPaneFactory : () -> SinkPane {
    override operator fun invoke() = SinkPane()
}
