/*
 * Supplies a new SDKResult.Metadata.Account built with no arguments on each call, through one
 * shared companion instance.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

@Suppress("ktlint:standard:property-naming") class AccountDefaultFactory : () -> SDKResult.Metadata.Account {
  override fun invoke(): SDKResult.Metadata.Account = SDKResult.Metadata.Account()

  companion object {
    val instance: AccountDefaultFactory = AccountDefaultFactory()
  }
}
