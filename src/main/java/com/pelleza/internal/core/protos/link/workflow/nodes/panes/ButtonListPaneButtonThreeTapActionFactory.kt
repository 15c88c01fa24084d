package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonThreeTapAction

public object ButtonListPaneButtonThreeTapActionFactory : Function0<Any> by
    { ButtonThreeTapAction() }
