package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal object RenderingFactory : () -> OrderedListPane.Rendering {
    public override operator fun invoke(): OrderedListPane.Rendering = OrderedListPane.Rendering()
}
