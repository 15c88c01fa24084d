/*
 * Returns a new ButtonWithAccordionPane.Rendering.Events built with constructor defaults on each
 * call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ButtonWithAccordionPaneEventsFactory : () ->
    ButtonWithAccordionPane.Rendering.Events {
    override fun invoke(): ButtonWithAccordionPane.Rendering.Events =
        ButtonWithAccordionPane.Rendering.Events()
}
