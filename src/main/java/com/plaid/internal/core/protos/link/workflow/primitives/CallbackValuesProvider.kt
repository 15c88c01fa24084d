/*
 * Returns a new list of the three SDKResult.Callback constants, UNKNOWN, SUCCESS and ERROR, in
 * that order, each time it is invoked.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

@Suppress("ktlint:standard:property-naming") class CallbackValuesProvider : () -> List<SDKResult.Callback> {
  override fun invoke(): List<SDKResult.Callback> = listOf(
      SDKResult.Callback.UNKNOWN,
      SDKResult.Callback.SUCCESS,
      SDKResult.Callback.ERROR,
  )

  companion object {
    val instance: CallbackValuesProvider = CallbackValuesProvider()
  }
}
