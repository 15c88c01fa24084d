/*
 * Builds the pbandk MessageDescriptor for ListItem, listing five fields in tag order 1 to 5. Two
 * are primitive strings (id, image_missing_color) and three are messages (image as
 * RenderedAssetAppearance, title and subtitle as LocalizedString). Each FieldDescriptor binds a
 * wire number, a proto name and a JSON name to the getter that reads the value from an instance.
 * ListItem's companion calls invoke once, through its lazy descriptor.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal class ListItemDescriptorFactory {
  operator fun invoke(): MessageDescriptor<ListItem> = MessageDescriptor(
    messageClass = ListItem::class,
    messageCompanion = ListItem.Companion,
    fields = listOf(
      FieldDescriptor(
        messageDescriptor = ListItem.Companion::descriptor,
        name = "id",
        number = 1,
        type = FieldDescriptor.Type.Primitive.String(),
        value = ListItem::id,
        jsonName = "id"
      ),
      FieldDescriptor(
        messageDescriptor = ListItem.Companion::descriptor,
        name = "image",
        number = 2,
        type = FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
        value = ListItem::image,
        jsonName = "image"
      ),
      FieldDescriptor(
        messageDescriptor = ListItem.Companion::descriptor,
        name = "image_missing_color",
        number = 3,
        type = FieldDescriptor.Type.Primitive.String(),
        value = ListItem::imageMissingColor,
        jsonName = "imageMissingColor"
      ),
      FieldDescriptor(
        messageDescriptor = ListItem.Companion::descriptor,
        name = "title",
        number = 4,
        type = FieldDescriptor.Type.Message(LocalizedString.Companion),
        value = ListItem::title,
        jsonName = "title"
      ),
      FieldDescriptor(
        messageDescriptor = ListItem.Companion::descriptor,
        name = "subtitle",
        number = 5,
        type = FieldDescriptor.Type.Message(LocalizedString.Companion),
        value = ListItem::subtitle,
        jsonName = "subtitle"
      )
    )
  )

  companion object {
    // Shared factory; each instance() call runs invoke and builds a new descriptor.
    val instance = ListItemDescriptorFactory()
  }
}
