/*
 * Describes ButtonListPane to pbandk with an empty field list, tying its class to its companion.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.MessageDescriptor

public object ButtonListPaneDescriptor : Function0<MessageDescriptor<ButtonListPane>> by { MessageDescriptor(
    ButtonListPane::class,
    ButtonListPane,
    listOf()
) }
