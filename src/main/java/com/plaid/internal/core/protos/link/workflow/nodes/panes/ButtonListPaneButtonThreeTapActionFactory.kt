/*
 * Creates a new ButtonThreeTapAction with its no-argument constructor every time the object is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonThreeTapAction

public object ButtonListPaneButtonThreeTapActionFactory : Function0<Any> by
    { ButtonThreeTapAction() }
