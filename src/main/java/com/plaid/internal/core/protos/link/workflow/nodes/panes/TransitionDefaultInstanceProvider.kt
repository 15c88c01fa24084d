/*
 * Builds the Transition default instance, with no style set.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

object TransitionDefaultInstanceProvider : () -> Transition {
  override fun invoke(): Transition = 
      Transition(
          style = null
      )
}
