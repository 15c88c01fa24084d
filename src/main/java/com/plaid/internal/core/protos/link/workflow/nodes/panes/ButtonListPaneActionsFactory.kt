/*
 * Supplies a fresh ButtonListPane.Actions, built with its default constructor, each time it is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions

public object ButtonListPaneActionsFactory : Function0<Any> by
    { Actions() }
