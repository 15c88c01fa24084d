package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object EventsFactory : () ->
    ButtonWithAccordionPane.Rendering.Events {
    override fun invoke(): ButtonWithAccordionPane.Rendering.Events =
        ButtonWithAccordionPane.Rendering.Events()
}
