/*
 * Builds the empty Transition.Default used as its lazily created default instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

object DefaultDefaultInstanceProvider : () -> Transition.Default {
  override fun invoke(): Transition.Default = 
      Transition.Default(
      )
}
