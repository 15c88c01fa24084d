package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal object ButtonWithWebviewPaneFactory : () -> ButtonWithWebviewPane {
    override fun invoke(): ButtonWithWebviewPane = ButtonWithWebviewPane()
}
