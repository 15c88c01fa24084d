package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane.Rendering.Events

object EventsFactory : () -> Events {
    override fun invoke() = Events()
}
