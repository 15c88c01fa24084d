/*
 * Returns a newly constructed default ButtonListPane on every invocation, typed as Any.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public object ButtonListPaneFactory : Function0<Any> by
    { ButtonListPane() }
