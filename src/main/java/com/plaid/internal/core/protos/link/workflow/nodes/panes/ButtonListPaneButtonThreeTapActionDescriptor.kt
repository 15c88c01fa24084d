/*
 * Builds a pbandk MessageDescriptor for ButtonThreeTapAction whose field list is empty, so the
 * descriptor describes no fields for it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonThreeTapAction
import pbandk.MessageDescriptor

public object ButtonListPaneButtonThreeTapActionDescriptor : Function0<MessageDescriptor<ButtonThreeTapAction>>
    by { MessageDescriptor(
    ButtonThreeTapAction::class,
    ButtonThreeTapAction,
    listOf()
) }
