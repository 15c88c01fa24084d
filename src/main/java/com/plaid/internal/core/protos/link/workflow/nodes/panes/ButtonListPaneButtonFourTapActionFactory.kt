/*
 * Creates a new ButtonFourTapAction with its no-argument constructor every time the object is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFourTapAction

public object ButtonListPaneButtonFourTapActionFactory : Function0<Any> by
    { ButtonFourTapAction() }
