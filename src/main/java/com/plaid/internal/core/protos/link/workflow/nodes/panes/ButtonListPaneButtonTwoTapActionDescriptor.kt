/*
 * Builds a pbandk MessageDescriptor for ButtonTwoTapAction whose field list is empty, so the
 * descriptor describes no fields for it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonTwoTapAction
import pbandk.MessageDescriptor

public object ButtonListPaneButtonTwoTapActionDescriptor : Function0<MessageDescriptor<ButtonTwoTapAction>> by
    { MessageDescriptor(
    ButtonTwoTapAction::class,
    ButtonTwoTapAction,
    listOf()
) }
