/*
 * Builds a pbandk MessageDescriptor for ExitAction whose field list is empty, so no fields are
 * described for it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ExitAction
import pbandk.MessageDescriptor

public object ButtonListPaneExitActionDescriptor : Function0<MessageDescriptor<ExitAction>> by
    { MessageDescriptor(
    ExitAction::class,
    ExitAction,
    listOf()
) }
