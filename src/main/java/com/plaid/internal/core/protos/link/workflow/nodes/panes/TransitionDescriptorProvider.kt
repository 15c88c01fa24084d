/*
 * Describes Transition's two oneof members, default as field 1 and rising_tide as field 2, each an
 * embedded message decoded by its own companion. Marking both as oneofMember ties them to the
 * single style property. Each value getter reads back through a typed accessor, which returns null
 * for the inactive variant.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.listOf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object TransitionDescriptorProvider : () -> MessageDescriptor<Transition> {
  /**
   * Field numbers 1 and 2 must match the branches in Transition.decodeWith; the JSON name for
   * field 2 is the camel-case risingTide, while its proto name keeps the underscore.
   */
  override fun invoke(): MessageDescriptor<Transition> = 
      MessageDescriptor<Transition>(
          messageClass = Transition::class,
          messageCompanion = Transition.Companion, 
          fields = listOf(
          FieldDescriptor<Transition, Transition.Default?>(
                  messageDescriptor = Transition.Companion::descriptor,
                  oneofMember = true,
                  name = "default", 
                  type = FieldDescriptor.Type.Message<Transition.Default>(
                      messageCompanion = Transition.Default.Companion
                  ), 
                  number = 1, 
                  jsonName = "default", 
                  value = Transition::default
              ),
      FieldDescriptor<Transition, Transition.RisingTide?>(
                  messageDescriptor = Transition.Companion::descriptor,
                  oneofMember = true,
                  name = "rising_tide", 
                  type = FieldDescriptor.Type.Message<Transition.RisingTide>(
                      messageCompanion = Transition.RisingTide.Companion
                  ), 
                  number = 2, 
                  jsonName = "risingTide", 
                  value = Transition::risingTide
              )
      )
      )
}
