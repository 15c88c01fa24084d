/*
 * Builds the RisingTide default instance, whose messages list starts empty rather than null.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

object RisingTideDefaultInstanceProvider : () -> Transition.RisingTide {
  override fun invoke(): Transition.RisingTide = 
      Transition.RisingTide(
          messages = emptyList()
      )
}
