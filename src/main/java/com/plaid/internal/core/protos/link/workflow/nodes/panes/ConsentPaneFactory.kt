/*
 * Returns a new ConsentPane built from constructor defaults on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

@Suppress(names = ["SpellCheckingInspection"])
object ConsentPaneFactory : () -> ConsentPane {
    override fun invoke(): ConsentPane = ConsentPane()
}
