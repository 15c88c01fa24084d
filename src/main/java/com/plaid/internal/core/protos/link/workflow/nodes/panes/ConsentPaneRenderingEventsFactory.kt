/*
 * Singleton returning a new default ConsentPane.Rendering.Events on each invoke call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneRenderingEventsFactory : () -> ConsentPane.Rendering.Events {
    override fun invoke(): ConsentPane.Rendering.Events = ConsentPane.Rendering.Events()
}
