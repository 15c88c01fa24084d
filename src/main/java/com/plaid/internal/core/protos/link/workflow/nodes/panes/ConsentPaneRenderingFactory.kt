/*
 * Singleton returning a new default ConsentPane.Rendering each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneRenderingFactory : () -> ConsentPane.Rendering {
    override fun invoke(): ConsentPane.Rendering = ConsentPane.Rendering()
}
