package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions

public object ButtonListPaneActionsFactory : Function0<Any> by
    { Actions() }
