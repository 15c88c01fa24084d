/*
 * Each call returns a new button-tap response built with its constructor's default field values.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

/** @suppress */
public object ButtonTapActionResponseFactory : () -> GridSelectionPane.Actions.ButtonTapAction.Response {
    override fun invoke(): GridSelectionPane.Actions.ButtonTapAction.Response = GridSelectionPane.Actions.ButtonTapAction.Response()
}
