/*
 * Creates a new ButtonFiveTapAction with its no-argument constructor every time the object is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFiveTapAction

public object ButtonListPaneButtonFiveTapActionFactory : Function0<Any> by
    { ButtonFiveTapAction() }
