/*
 * Returns a new default ButtonWithAccordionPane each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ButtonWithAccordionPaneFactory : () -> ButtonWithAccordionPane {
    override fun invoke(): ButtonWithAccordionPane = ButtonWithAccordionPane()
}
