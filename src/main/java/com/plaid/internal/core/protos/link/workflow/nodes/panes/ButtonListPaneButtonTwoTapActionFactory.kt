/*
 * Creates a new ButtonTwoTapAction with its no-argument constructor whenever the object is
 * invoked.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonTwoTapAction

public object ButtonListPaneButtonTwoTapActionFactory : Function0<Any> by
    { ButtonTwoTapAction() }
