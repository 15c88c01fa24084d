package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonListPane.Actions.ButtonFourTapAction

public object ButtonListPaneButtonFourTapActionFactory : Function0<Any> by
    { ButtonFourTapAction() }
