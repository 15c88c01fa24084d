package com.pelleza.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object RenderingFactory : () -> ConsentPane.Rendering {
    override fun invoke(): ConsentPane.Rendering = ConsentPane.Rendering()
}
