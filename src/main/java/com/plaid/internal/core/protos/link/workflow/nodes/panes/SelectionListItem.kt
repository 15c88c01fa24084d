/*
 * Defines a protobuf message for one selectable list entry on the pbandk runtime: an id, three
 * optional localized texts and a preselected flag. The companion's lazily built descriptor maps
 * field numbers 1 to 5 to their types and property getters. decodeWith reads those same numbers
 * back into a new instance, so the descriptor and the decoder must stay in step. Merging is handed
 * to protoMergeImpl, and the encoded size is computed once per instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.protoMergeImpl
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each default equals the protobuf zero value, so a decoded message that lacks a field gets the
 * same value as the no-argument constructor.
 */
data class SelectionListItem(
  val id: String = "",
  val title: LocalizedString? = null,
  val subtitle: LocalizedString? = null,
  val detail: LocalizedString? = null,
  val preselected: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
  /**
   * The return type is narrowed to SelectionListItem, so merged results can be chained without
   * casting.
   */
  override operator fun plus(other: Message?): SelectionListItem = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<SelectionListItem>
    get() = Companion.descriptor

  /**
   * Caching the size is only valid because every property is a val. The value comes from the
   * Message default on first access.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<SelectionListItem> {
    val defaultInstance: SelectionListItem by lazy { SelectionListItem() }

    /**
     * The locals start at the field defaults, so a field missing from the input keeps its default.
     * If a field number arrives more than once, the later value overwrites the earlier one.
     */
    override fun decodeWith(u: MessageDecoder): SelectionListItem {
      var id = ""
      var title: LocalizedString? = null
      var subtitle: LocalizedString? = null
      var detail: LocalizedString? = null
      var preselected = false
      // Collects known fields into the locals; everything else ends up in the unknown fields map
      val unknownFields = u.readMessage(SelectionListItem.Companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          // Each cast assumes the decoder supplies the type named by the descriptor entry with the
          // same number; for example, number 5 arrives as a Boolean.
          1 -> id = fieldValue as String
          2 -> title = fieldValue as LocalizedString
          3 -> subtitle = fieldValue as LocalizedString
          4 -> detail = fieldValue as LocalizedString
          5 -> preselected = fieldValue as Boolean
        }
      }
      // The arguments are positional and follow the constructor order, so reordering the
      // properties means updating this call as well.
      return SelectionListItem(id, title, subtitle, detail, preselected, unknownFields)
    }

    /**
     * The descriptor is built lazily on first use. Each FieldDescriptor ties a wire number and
     * JSON name to the getter that the runtime reads the value through.
     */
    override val descriptor: MessageDescriptor<SelectionListItem> by lazy {
      MessageDescriptor(
        messageClass = SelectionListItem::class,
        messageCompanion = SelectionListItem.Companion,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = SelectionListItem.Companion::descriptor,
            jsonName = "id",
            name = "id",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            value = SelectionListItem::id
          ),
          FieldDescriptor(
            messageDescriptor = SelectionListItem.Companion::descriptor,
            jsonName = "title",
            name = "title",
            number = 2,
            type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
            value = SelectionListItem::title
          ),
          FieldDescriptor(
            messageDescriptor = SelectionListItem.Companion::descriptor,
            jsonName = "subtitle",
            name = "subtitle",
            number = 3,
            type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
            value = SelectionListItem::subtitle
          ),
          FieldDescriptor(
            messageDescriptor = SelectionListItem.Companion::descriptor,
            jsonName = "detail",
            name = "detail",
            number = 4,
            type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
            value = SelectionListItem::detail
          ),
          FieldDescriptor(
            messageDescriptor = SelectionListItem.Companion::descriptor,
            jsonName = "preselected",
            name = "preselected",
            number = 5,
            type = FieldDescriptor.Type.Primitive.Bool(),
            value = SelectionListItem::preselected
          )
        )
      )
    }
  }
}
