/*
 * Builds a pbandk MessageDescriptor for ButtonOneTapAction whose field list is empty, so the
 * descriptor describes no fields for it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonOneTapAction
import pbandk.MessageDescriptor

public object ButtonListPaneButtonOneTapActionDescriptor : Function0<MessageDescriptor<ButtonOneTapAction>> by
    { MessageDescriptor(
    ButtonOneTapAction::class,
    ButtonOneTapAction,
    listOf()
) }
