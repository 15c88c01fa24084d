/*
 * Builds the pbandk MessageDescriptor for SDKResult.Error, which has five string fields numbered 1
 * through 5: error type, error code, error message, display message and request id. Each entry
 * joins an object built from the Error companion, given as messageDescriptor, with a shared setter
 * singleton, given as value, alongside its protobuf name, number and JSON name. Callers take the
 * companion instance and invoke it, and each invocation assembles a new descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.ErrorCodeGetter
import com.plaid.internal.ErrorCodeSetter
import com.plaid.internal.ErrorMessageGetter
import com.plaid.internal.ErrorMessageSetter
import com.plaid.internal.ErrorTypeGetter
import com.plaid.internal.ErrorTypeSetter
import com.plaid.internal.DisplayMessageGetter
import com.plaid.internal.DisplayMessageSetter
import com.plaid.internal.RequestIdGetter2
import com.plaid.internal.RequestIdSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ktlint:standard:property-naming") class ErrorDescriptorProvider : () -> MessageDescriptor<SDKResult.Error> {
  /**
   * Numbers are wire tags, so changing one breaks decoding of Error messages already encoded with
   * the old tag. Every JSON name is the snake_case field name in lowerCamelCase; for example,
   * error_type becomes errorType and request_id becomes requestId. The request id entry pairs
   * RequestIdGetter2 with RequestIdSetter.
   */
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
    // Single shared provider instance. The descriptor it returns is rebuilt on every call and is
    // not stored here.
    val instance: ErrorDescriptorProvider = ErrorDescriptorProvider()
  }
}
