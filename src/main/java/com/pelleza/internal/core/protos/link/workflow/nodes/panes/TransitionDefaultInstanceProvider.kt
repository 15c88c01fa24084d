package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object TransitionDefaultInstanceProvider : () -> Transition {
  override fun invoke(): Transition = 
      Transition(
          style = null
      )
}
