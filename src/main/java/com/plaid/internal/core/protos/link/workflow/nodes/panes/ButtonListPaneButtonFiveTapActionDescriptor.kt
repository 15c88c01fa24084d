/*
 * Builds a pbandk MessageDescriptor for ButtonFiveTapAction whose field list is empty, so the
 * descriptor describes no fields for it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFiveTapAction
import pbandk.MessageDescriptor

public object ButtonListPaneButtonFiveTapActionDescriptor : Function0<MessageDescriptor<ButtonFiveTapAction>> by
    { MessageDescriptor(
    ButtonFiveTapAction::class,
    ButtonFiveTapAction,
    listOf()
) }
