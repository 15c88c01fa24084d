/*
 * Creates a new ExitAction with its no-argument constructor each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ExitAction

public object ButtonListPaneExitActionFactory : Function0<Any> by
    { ExitAction() }
