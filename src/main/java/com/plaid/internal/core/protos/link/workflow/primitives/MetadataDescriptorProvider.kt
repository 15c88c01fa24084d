/*
 * Builds the pbandk MessageDescriptor for SDKResult.Metadata, which mixes string fields with
 * nested messages. Fields 1, 2 and 6 are strings (status, link_session_id and account_id). Field 3
 * is a single Institution message, field 4 is a repeated list of Account messages, and field 5 is
 * a single Account message. The nested types are referenced by their companions, not through the
 * Institution or Account providers. Each entry pairs an object built from the Metadata companion
 * with a shared setter singleton, and every call assembles a new descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import com.plaid.internal.StatusGetter
import com.plaid.internal.StatusSetter
import com.plaid.internal.LinkSessionIdGetter
import com.plaid.internal.LinkSessionIdSetter
import com.plaid.internal.InstitutionGetter3
import com.plaid.internal.InstitutionSetter3
import com.plaid.internal.AccountsGetter
import com.plaid.internal.AccountsSetter
import com.plaid.internal.AccountGetter
import com.plaid.internal.AccountSetter
import com.plaid.internal.MetadataAccountIdGetter
import com.plaid.internal.MetadataAccountIdSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

@Suppress("ktlint:standard:property-naming") class MetadataDescriptorProvider : () -> MessageDescriptor<SDKResult.Metadata> {
  /**
   * Accounts and account both carry Account messages but are different kinds of field. Accounts
   * wraps Type.Message in Type.Repeated, so it holds zero or more entries, while account is a
   * single message field. Swapping these types or renumbering any entry changes how encoded
   * Metadata decodes, since the numbers are wire tags. JSON names are lowerCamelCase; for example,
   * link_session_id becomes linkSessionId and account_id becomes accountId.
   */
  override fun invoke(): MessageDescriptor<SDKResult.Metadata> = MessageDescriptor(
          messageClass = SDKResult.Metadata::class,
          messageCompanion = SDKResult.Metadata,
          fields = listOf(
              FieldDescriptor(
                  messageDescriptor = StatusGetter(SDKResult.Metadata),
                  number = 1,
                  name = "status",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "status",
                  value = StatusSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = LinkSessionIdGetter(SDKResult.Metadata),
                  number = 2,
                  name = "link_session_id",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "linkSessionId",
                  value = LinkSessionIdSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = InstitutionGetter3(SDKResult.Metadata),
                  number = 3,
                  name = "institution",
                  type = FieldDescriptor.Type.Message(
                          messageCompanion = SDKResult.Metadata.Institution,
                      ),
                  jsonName = "institution",
                  value = InstitutionSetter3.instance
              ),
              FieldDescriptor(
                  messageDescriptor = AccountsGetter(SDKResult.Metadata),
                  number = 4,
                  name = "accounts",
                  type = FieldDescriptor.Type.Repeated(
          valueType = FieldDescriptor.Type.Message(
                  messageCompanion = SDKResult.Metadata.Account,
              ),
          ),
                  jsonName = "accounts",
                  value = AccountsSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = AccountGetter(SDKResult.Metadata),
                  number = 5,
                  name = "account",
                  type = FieldDescriptor.Type.Message(
                          messageCompanion = SDKResult.Metadata.Account,
                      ),
                  jsonName = "account",
                  value = AccountSetter.instance
              ),
              FieldDescriptor(
                  messageDescriptor = MetadataAccountIdGetter(SDKResult.Metadata),
                  number = 6,
                  name = "account_id",
                  type = FieldDescriptor.Type.Primitive.String(),
                  jsonName = "accountId",
                  value = MetadataAccountIdSetter.instance
              )
          )
      )

  companion object {
    // Shared provider. The descriptor is rebuilt on each invoke and is not held by this instance.
    val instance: MetadataDescriptorProvider = MetadataDescriptorProvider()
  }
}
