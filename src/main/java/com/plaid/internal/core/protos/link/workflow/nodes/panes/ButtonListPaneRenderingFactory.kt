/*
 * Produces a fresh default ButtonListPane.Rendering instance whenever invoked, returned as Any.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Rendering

public object ButtonListPaneRenderingFactory : Function0<Any> by { Rendering() }
