/*
 * Returns a new SDKResult.Metadata constructed without arguments on each invocation, via one
 * shared companion instance.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

@Suppress("ktlint:standard:property-naming") class MetadataDefaultFactory : () -> SDKResult.Metadata {
  override fun invoke(): SDKResult.Metadata = SDKResult.Metadata()

  companion object {
    val instance: MetadataDefaultFactory = MetadataDefaultFactory()
  }
}
