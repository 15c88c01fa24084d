/*
 * Supplies the descriptor for Transition.Default, which declares no fields, so Default.decodeWith
 * ignores every field callback and keeps only what comes back as unknown fields.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.emptyList

import pbandk.MessageDescriptor

object DefaultDescriptorProvider : () -> MessageDescriptor<Transition.Default> {
  override fun invoke(): MessageDescriptor<Transition.Default> = 
      MessageDescriptor<Transition.Default>(
          messageClass = Transition.Default::class,
          messageCompanion = Transition.Default.Companion,
          fields = emptyList()
      )
}
