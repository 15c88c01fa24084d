/*
 * Builds the pbandk MessageDescriptor for SDKResult.Metadata.Account, which has six string fields
 * numbered 1 through 6. Each field entry has four parts: an object built from the Account
 * companion, passed as messageDescriptor; a shared singleton, passed as value; the protobuf field
 * name; and the JSON name. The provider is a plain function object, so callers reach it through
 * the companion instance and call it to get the descriptor. Every call builds a new descriptor and
 * a new field list; nothing is cached.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.AccountIdGetter
import com.plaid.internal.AccountIdSetter
import com.plaid.internal.AccountNameGetter
import com.plaid.internal.AccountNameSetter
import com.plaid.internal.AccountMaskGetter
import com.plaid.internal.AccountMaskSetter
import com.plaid.internal.AccountTypeGetter
import com.plaid.internal.AccountTypeSetter
import com.plaid.internal.AccountSubtypeGetter
import com.plaid.internal.AccountSubtypeSetter
import com.plaid.internal.VerificationStatusGetter
import com.plaid.internal.VerificationStatusSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ktlint:standard:property-naming") class AccountDescriptorProvider :
    () -> MessageDescriptor<SDKResult.Metadata.Account> {
  /**
   * Field numbers are the wire tags. Renumbering or retyping an entry changes how Account messages
   * that are already encoded will decode. The entries are listed in ascending number order. Each
   * JSON name is the lowerCamelCase form of its field name, and only field 6 differs:
   * verification_status becomes verificationStatus, while the other five names already match.
   */
  override fun invoke(): MessageDescriptor<SDKResult.Metadata.Account> = MessageDescriptor(
          messageClass = SDKResult.Metadata.Account::class,
          messageCompanion = SDKResult.Metadata.Account,
          fields = listOf(
              FieldDescriptor(
                  messageDescriptor = AccountIdGetter(SDKResult.Metadata.Account),
                  number = 1,
                  name = "id",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "id",
                  value = AccountIdSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = AccountNameGetter(SDKResult.Metadata.Account),
                  number = 2,
                  name = "name",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "name",
                  value = AccountNameSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = AccountMaskGetter(SDKResult.Metadata.Account),
                  number = 3,
                  name = "mask",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "mask",
                  value = AccountMaskSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = AccountTypeGetter(SDKResult.Metadata.Account),
                  number = 4,
                  name = "type",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "type",
                  value = AccountTypeSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = AccountSubtypeGetter(SDKResult.Metadata.Account),
                  number = 5,
                  name = "subtype",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "subtype",
                  value = AccountSubtypeSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = VerificationStatusGetter(SDKResult.Metadata.Account),
                  number = 6,
                  name = "verification_status",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "verificationStatus",
                  value = VerificationStatusSetter.instance
              )
          )
      )

  companion object {
    // One shared provider. Because invoke builds a fresh descriptor each time, holding this
    // instance does not cache the descriptor itself.
    val instance: AccountDescriptorProvider = AccountDescriptorProvider()
  }
}
