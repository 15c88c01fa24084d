/*
 * Builds the pbandk MessageDescriptor for the top-level SDKResult, whose nested fields reuse the
 * Error and Metadata message types. Field 1 is the callback enum, typed through the
 * SDKResult.Callback companion. Field 2 is the public_token string. Fields 3 and 4 are the nested
 * Error and Metadata messages, referenced by their companions. Each invoke constructs a fresh
 * descriptor and field list.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.CallbackGetter
import com.plaid.internal.CallbackSetter
import com.plaid.internal.PublicTokenGetter
import com.plaid.internal.PublicTokenSetter
import com.plaid.internal.ErrorGetter
import com.plaid.internal.ErrorSetter
import com.plaid.internal.MetadataGetter
import com.plaid.internal.MetadataSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ktlint:standard:property-naming") class SDKResultDescriptorProvider : () -> MessageDescriptor<SDKResult> {
  /**
   * The callback field uses Type.Enum, not a string, so its values come from SDKResult.Callback,
   * whose constants CallbackValuesProvider lists as UNKNOWN, SUCCESS and ERROR. Numbers are wire
   * tags, so renumbering breaks decoding of results that are already encoded. public_token maps to
   * the JSON name publicToken.
   */
  override fun invoke(): MessageDescriptor<SDKResult> = MessageDescriptor(
          messageClass = SDKResult::class,
          messageCompanion = SDKResult,
          fields = listOf(
              FieldDescriptor(
                  messageDescriptor = CallbackGetter(SDKResult),
                  number = 1,
                  name = "callback",
                  type = FieldDescriptor.Type.Enum(
          enumCompanion = SDKResult.Callback,
          ),
                  jsonName = "callback",
                  value = CallbackSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = PublicTokenGetter(SDKResult),
                  number = 2,
                  name = "public_token",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "publicToken",
                  value = PublicTokenSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = ErrorGetter(SDKResult),
                  number = 3,
                  name = "error",
                  type = FieldDescriptor.Type.Message(
                          messageCompanion = SDKResult.Error,
                      ),
                  jsonName = "error",
                  value = ErrorSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = MetadataGetter(SDKResult),
                  number = 4,
                  name = "metadata",
                  type = FieldDescriptor.Type.Message(
                          messageCompanion = SDKResult.Metadata,
                      ),
                  jsonName = "metadata",
                  value = MetadataSetter.instance
              )
          )
      )

  companion object {
    // Single shared provider instance. Callers invoke it to get a newly built descriptor.
    val instance: SDKResultDescriptorProvider = SDKResultDescriptorProvider()
  }
}
