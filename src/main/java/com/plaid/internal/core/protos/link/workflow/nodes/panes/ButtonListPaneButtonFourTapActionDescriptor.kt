/*
 * Builds a pbandk MessageDescriptor for ButtonFourTapAction whose field list is empty, so the
 * descriptor describes no fields for it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFourTapAction
import pbandk.MessageDescriptor

public object ButtonListPaneButtonFourTapActionDescriptor : Function0<MessageDescriptor<ButtonFourTapAction>> by
    { MessageDescriptor(
    ButtonFourTapAction::class,
    ButtonFourTapAction,
    listOf()
) }
