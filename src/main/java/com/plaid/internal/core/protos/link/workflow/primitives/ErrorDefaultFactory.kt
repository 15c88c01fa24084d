/*
 * Creates a new SDKResult.Error with no arguments on each call, through one shared companion
 * instance.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

@Suppress("ktlint:standard:property-naming") class ErrorDefaultFactory : () -> SDKResult.Error {
  override fun invoke(): SDKResult.Error = SDKResult.Error()

  companion object {
    val instance: ErrorDefaultFactory = ErrorDefaultFactory()
  }
}
