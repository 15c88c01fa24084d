package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFiveTapAction

public object ButtonListPaneButtonFiveTapActionFactory : Function0<Any> by
    { ButtonFiveTapAction() }
