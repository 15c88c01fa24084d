package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal object ActionsFactory : () -> ButtonWithWebviewPane.Actions {
    override fun invoke(): ButtonWithWebviewPane.Actions = ButtonWithWebviewPane.Actions()
}
