/*
 * Returns a new, empty AccordionItem from its no-argument constructor on each call.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object AccordionItemFactory : () ->
    ButtonWithAccordionPane.Rendering.AccordionItem {
    override fun invoke(): ButtonWithAccordionPane.Rendering.AccordionItem =
        ButtonWithAccordionPane.Rendering.AccordionItem()
}
