/*
 * Produces a fresh default Rendering.Events instance whenever invoked, returned as Any.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Rendering.Events

public object ButtonListPaneRenderingEventsFactory : Function0<Any> by
    { Events() }
