/*
 * Describes ChallengePane.Rendering to pbandk as five message fields. Institution, header and
 * events are plain fields, while recaptcha (tag 3) and java_script (tag 4) are oneof members, so
 * at most one challenge kind is set on a decoded Rendering. Each field's accessor is the matching
 * imported Accessor applied to the companion, and its value is the matching Ref object.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.EventsAccessor
import com.plaid.internal.EventsRef
import com.plaid.internal.HeaderAccessor
import com.plaid.internal.HeaderRef
import com.plaid.internal.InstitutionAccessor
import com.plaid.internal.InstitutionRef
import com.plaid.internal.JavaScriptAccessor
import com.plaid.internal.JavaScriptRef
import com.plaid.internal.RecaptchaAccessor
import com.plaid.internal.RecaptchaRef
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

public object ChallengePaneRenderingDescriptor : Function0<MessageDescriptor<ChallengePane.Rendering>> {
  /**
   * A new descriptor is allocated on each call. If encoded data carries both tag 3 and tag 4,
   * protobuf oneof rules keep only the one read last. The snake_case name java_script maps to the
   * JSON key javaScript, and plain header and events keep identical names in both forms.
   */
  override fun invoke(): MessageDescriptor<ChallengePane.Rendering> = MessageDescriptor(
      messageClass = ChallengePane.Rendering::class,
      messageCompanion = ChallengePane.Rendering.Companion,
      fields = listOf(
      FieldDescriptor(
      messageDescriptor = InstitutionAccessor(ChallengePane.Rendering),
      name = "institution",
      number = 1,
      type = FieldDescriptor.Type.Message(RenderedInstitution.Companion),
      value = InstitutionRef,
      jsonName = "institution"
    ),
      FieldDescriptor(
      messageDescriptor = HeaderAccessor(ChallengePane.Rendering),
      name = "header",
      number = 2,
      type = FieldDescriptor.Type.Message(LocalizedString.Companion),
      value = HeaderRef,
      jsonName = "header"
    ),
      FieldDescriptor(
      messageDescriptor = RecaptchaAccessor(ChallengePane.Rendering),
      name = "recaptcha",
      number = 3,
      type = FieldDescriptor.Type.Message(ChallengePane.Rendering.RecaptchaChallenge.Companion),
      value = RecaptchaRef,
      oneofMember = true,
      jsonName = "recaptcha"
    ),
      FieldDescriptor(
      messageDescriptor = JavaScriptAccessor(ChallengePane.Rendering),
      name = "java_script",
      number = 4,
      type = FieldDescriptor.Type.Message(ChallengePane.Rendering.JavaScriptChallenge.Companion),
      value = JavaScriptRef,
      oneofMember = true,
      jsonName = "javaScript"
    ),
      FieldDescriptor(
      messageDescriptor = EventsAccessor(ChallengePane.Rendering),
      name = "events",
      number = 5,
      type = FieldDescriptor.Type.Message(ChallengePane.Rendering.Events.Companion),
      value = EventsRef,
      jsonName = "events"
    )))
}
