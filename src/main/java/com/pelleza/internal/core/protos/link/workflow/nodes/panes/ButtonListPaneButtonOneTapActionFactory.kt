package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonOneTapAction

public object ButtonListPaneButtonOneTapActionFactory : Function0<Any> by
    { ButtonOneTapAction() }
