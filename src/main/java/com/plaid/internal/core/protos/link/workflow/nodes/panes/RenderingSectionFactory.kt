/*
 * Returns a new ConsentPane.Rendering.Section built from constructor defaults on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object RenderingSectionFactory : () -> ConsentPane.Rendering.Section {
    override fun invoke(): ConsentPane.Rendering.Section = ConsentPane.Rendering.Section()
}
