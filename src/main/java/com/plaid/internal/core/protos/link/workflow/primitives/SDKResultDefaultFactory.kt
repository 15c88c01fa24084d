/*
 * Returns a new top-level SDKResult built with no arguments on each call, through one shared
 * companion instance.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

@Suppress("ktlint:standard:property-naming") class SDKResultDefaultFactory : () -> SDKResult {
  override fun invoke(): SDKResult = SDKResult()

  companion object {
    val instance: SDKResultDefaultFactory = SDKResultDefaultFactory()
  }
}
