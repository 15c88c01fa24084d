/*
 * Describes the LegacyAnalytics message to pbandk as three nested message fields whose types come
 * from the analytical protos package: an experiment-hit log, a set of link events and link open
 * details. Each field carries its getter and setter, proto name, number and JSON name. Each also
 * carries the same positional true argument used by Event's message fields.
 */
package com.plaid.internal.core.protos.link.api

import com.plaid.internal.core.protos.analytical.LinkAnalyticsEvents
import com.plaid.internal.core.protos.analytical.LinkAnalyticsLogExperimentHit
import com.plaid.internal.core.protos.analytical.LinkAnalyticsOpenDetails
import com.plaid.internal.LegacyAnalyticsLinkEventsGetter
import com.plaid.internal.LegacyAnalyticsLinkEventsSetter
import com.plaid.internal.LegacyAnalyticsLinkOpenDetailsGetter
import com.plaid.internal.LegacyAnalyticsLinkOpenDetailsSetter
import com.plaid.internal.LegacyAnalyticsLogExperimentHitGetter
import com.plaid.internal.LegacyAnalyticsLogExperimentHitSetter
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public class LegacyAnalyticsDescriptorFactory :
    Function0<MessageDescriptor<LinkWorkflowEventRequest.LegacyAnalytics>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowEventRequest.LegacyAnalytics> {
    // This companion is the LegacyAnalytics companion object. It is passed to the descriptor as
    // the message's companion and to every getter.
    val companion = LinkWorkflowEventRequest.LegacyAnalytics
    // Entries are listed by number: log_experiment_hit 1, link_events 2 and link_open_details 3.
    // Because each is a length-delimited message, the binary tags are 10, 18 and 26. JSON keys
    // them as logExperimentHit, linkEvents and linkOpenDetails.
    return MessageDescriptor(
        LinkWorkflowEventRequest.LegacyAnalytics::class,
        companion,
        listOf(
            FieldDescriptor(
                LegacyAnalyticsLogExperimentHitGetter(companion),
                "log_experiment_hit",
                1,
                FieldDescriptor.Type.Message(LinkAnalyticsLogExperimentHit),
                LegacyAnalyticsLogExperimentHitSetter,
                true,
                "logExperimentHit"
            ),
            FieldDescriptor(
                LegacyAnalyticsLinkEventsGetter(companion),
                "link_events",
                2,
                FieldDescriptor.Type.Message(LinkAnalyticsEvents),
                LegacyAnalyticsLinkEventsSetter,
                true,
                "linkEvents"
            ),
            FieldDescriptor(
                LegacyAnalyticsLinkOpenDetailsGetter(companion),
                "link_open_details",
                3,
                FieldDescriptor.Type.Message(LinkAnalyticsOpenDetails),
                LegacyAnalyticsLinkOpenDetailsSetter,
                true,
                "linkOpenDetails"
            )
        )
    )
  }

  public companion object {
    @JvmField
    public val instance: LegacyAnalyticsDescriptorFactory = LegacyAnalyticsDescriptorFactory()
  }
}
