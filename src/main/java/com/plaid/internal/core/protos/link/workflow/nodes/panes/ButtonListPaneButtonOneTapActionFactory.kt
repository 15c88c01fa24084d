/*
 * Creates a new ButtonOneTapAction with its no-argument constructor whenever the object is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonOneTapAction

public object ButtonListPaneButtonOneTapActionFactory : Function0<Any> by
    { ButtonOneTapAction() }
