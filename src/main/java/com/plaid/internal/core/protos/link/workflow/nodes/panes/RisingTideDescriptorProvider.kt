/*
 * Describes RisingTide's single repeated field, messages, numbered 1, with each element a
 * LocalizedString message; its value is read back through the messages property.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.collections.listOf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

object RisingTideDescriptorProvider : () -> MessageDescriptor<Transition.RisingTide> {
  /**
   * Field number 1 must match the 1 branch in RisingTide.decodeWith; messageDescriptor is given as
   * a property reference, so building this descriptor does not read the descriptor itself.
   */
  override fun invoke(): MessageDescriptor<Transition.RisingTide> = 
      MessageDescriptor<Transition.RisingTide>(
          messageClass = Transition.RisingTide::class,
          messageCompanion = Transition.RisingTide.Companion, 
          fields = listOf(
          FieldDescriptor<Transition.RisingTide, List<LocalizedString>>(
                  messageDescriptor = Transition.RisingTide.Companion::descriptor,
                  name = "messages", 
                  type = FieldDescriptor.Type.Repeated<LocalizedString>(
                      valueType = FieldDescriptor.Type.Message<LocalizedString>(
                          messageCompanion = LocalizedString
                      )
                  ), 
                  number = 1, 
                  jsonName = "messages", 
                  value = Transition.RisingTide::messages
              )
      )
      )
}
