package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.ErrorCodeGetter
import com.pelleza.internal.ErrorCodeSetter
import com.pelleza.internal.ErrorMessageGetter
import com.pelleza.internal.ErrorMessageSetter
import com.pelleza.internal.ErrorTypeGetter
import com.pelleza.internal.ErrorTypeSetter
import com.pelleza.internal.DisplayMessageGetter
import com.pelleza.internal.DisplayMessageSetter
import com.pelleza.internal.RequestIdGetter2
import com.pelleza.internal.RequestIdSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ktlint:standard:property-naming") class ErrorDescriptorProvider : () -> MessageDescriptor<SDKResult.Error> {
  override fun invoke(): MessageDescriptor<SDKResult.Error> = MessageDescriptor(
          messageClass = SDKResult.Error::class,
          messageCompanion = SDKResult.Error,
          fields = listOf(
              FieldDescriptor(
                  messageDescriptor = ErrorTypeGetter(SDKResult.Error),
                  number = 1,
                  name = "error_type",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "errorType",
                  value = ErrorTypeSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = ErrorCodeGetter(SDKResult.Error),
                  number = 2,
                  name = "error_code",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "errorCode",
                  value = ErrorCodeSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = ErrorMessageGetter(SDKResult.Error),
                  number = 3,
                  name = "error_message",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "errorMessage",
                  value = ErrorMessageSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = DisplayMessageGetter(SDKResult.Error),
                  number = 4,
                  name = "display_message",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "displayMessage",
                  value = DisplayMessageSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = RequestIdGetter2(SDKResult.Error),
                  number = 5,
                  name = "request_id",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "requestId",
                  value = RequestIdSetter.instance
              )
          )
      )

  companion object {
    val instance: ErrorDescriptorProvider = ErrorDescriptorProvider()
  }
}
