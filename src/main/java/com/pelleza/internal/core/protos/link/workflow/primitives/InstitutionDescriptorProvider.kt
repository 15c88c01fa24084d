package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.InstitutionNameGetter
import com.pelleza.internal.InstitutionNameSetter
import com.pelleza.internal.InstitutionIdGetter
import com.pelleza.internal.InstitutionIdSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ktlint:standard:property-naming") class InstitutionDescriptorProvider :
    () -> MessageDescriptor<SDKResult.Metadata.Institution> {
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
