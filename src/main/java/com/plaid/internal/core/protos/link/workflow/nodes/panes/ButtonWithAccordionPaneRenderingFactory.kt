package com.plaid.internal.core.protos.link.workflow.nodes.panes

/**
 * Returns a new ButtonWithAccordionPane.Rendering built with its constructor defaults on each
 * call.
 */
public object ButtonWithAccordionPaneRenderingFactory : () ->
    ButtonWithAccordionPane.Rendering {
    override fun invoke(): ButtonWithAccordionPane.Rendering =
        ButtonWithAccordionPane.Rendering()
}
