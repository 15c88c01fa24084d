/*
 * Builds the pbandk MessageDescriptor for SDKResult.Metadata.Institution, which has two string
 * fields: name at number 1 and institution_id at number 2. Each entry combines an object built
 * from the Institution companion with a shared setter singleton. Every invoke call constructs a
 * new descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.InstitutionNameGetter
import com.plaid.internal.InstitutionNameSetter
import com.plaid.internal.InstitutionIdGetter
import com.plaid.internal.InstitutionIdSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ktlint:standard:property-naming") class InstitutionDescriptorProvider :
    () -> MessageDescriptor<SDKResult.Metadata.Institution> {
  /**
   * Field numbers are wire tags, so changing one alters how stored Institution messages decode.
   * The JSON name of institution_id is its lowerCamelCase form, institutionId, while name stays
   * unchanged.
   */
  override fun invoke(): MessageDescriptor<SDKResult.Metadata.Institution> = MessageDescriptor(
          messageClass = SDKResult.Metadata.Institution::class,
          messageCompanion = SDKResult.Metadata.Institution,
          fields = listOf(
              FieldDescriptor(
                  messageDescriptor = InstitutionNameGetter(SDKResult.Metadata.Institution),
                  number = 1,
                  name = "name",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "name",
                  value = InstitutionNameSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = InstitutionIdGetter(SDKResult.Metadata.Institution),
                  number = 2,
                  name = "institution_id",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "institutionId",
                  value = InstitutionIdSetter.instance
              )
          )
      )

  companion object {
    val instance: InstitutionDescriptorProvider = InstitutionDescriptorProvider()
  }
}
