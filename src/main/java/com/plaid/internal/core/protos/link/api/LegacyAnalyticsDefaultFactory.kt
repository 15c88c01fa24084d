/*
 * Creates a LegacyAnalytics with all fields at their defaults on each invoke; one shared factory
 * is exposed as a static field.
 */
package com.plaid.internal.core.protos.link.api

public class LegacyAnalyticsDefaultFactory :
    Function0<LinkWorkflowEventRequest.LegacyAnalytics> {
  override fun invoke(): LinkWorkflowEventRequest.LegacyAnalytics =
      LinkWorkflowEventRequest.LegacyAnalytics()

  public companion object {
    @JvmField
    public val instance: LegacyAnalyticsDefaultFactory = LegacyAnalyticsDefaultFactory()
  }
}
