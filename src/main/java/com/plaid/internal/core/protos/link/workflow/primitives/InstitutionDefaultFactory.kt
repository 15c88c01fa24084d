/*
 * Produces a new SDKResult.Metadata.Institution built with no arguments on every call, exposed
 * through one shared companion instance.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

@Suppress("ktlint:standard:property-naming") class InstitutionDefaultFactory : () -> SDKResult.Metadata.Institution {
  override fun invoke(): SDKResult.Metadata.Institution = SDKResult.Metadata.Institution()

  companion object {
    val instance: InstitutionDefaultFactory = InstitutionDefaultFactory()
  }
}
