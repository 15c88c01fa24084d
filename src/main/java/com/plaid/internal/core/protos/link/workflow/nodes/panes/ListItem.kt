/*
 * Models a protobuf list entry with an id, an optional rendered image, an imageMissingColor
 * string, and optional localized title and subtitle. decodeWith seeds one ref per field and lets
 * ListItemReader fill them while the decoder walks the input. It then returns a new instance with
 * the fields that were seen plus the leftover unknown fields. The descriptor comes lazily from
 * ListItemDescriptorFactory, and merging is delegated to MessageMerger.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ListItemReader
import com.plaid.internal.MessageMerger
import kotlin.jvm.internal.Ref
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class ListItem(
  public val id: String = "",
  public val image: RenderedAssetAppearance? = null,
  public val imageMissingColor: String = "",
  public val title: LocalizedString? = null,
  public val subtitle: LocalizedString? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): ListItem = MessageMerger.mergeListItem(this, other)
  override val descriptor: MessageDescriptor<ListItem>
      get() = Companion.descriptor
  /**
   * Cached once per instance, which holds because all fields are immutable vals.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<ListItem> {
    public val defaultInstance: ListItem by lazy { ListItem() }
    override val descriptor: MessageDescriptor<ListItem> by lazy {
        ListItemDescriptorFactory.instance()
    }
    override fun decodeWith(u: MessageDecoder): ListItem {
      // Defaults mirror the constructor's: empty strings for the two strings and null for the
      // three messages. For example, input carrying only field 4 decodes with title set, image and
      // subtitle null, and both strings empty.
      val id = Ref.ObjectRef<String>()
      id.element = ""
      val image = Ref.ObjectRef<RenderedAssetAppearance?>()
      image.element = null
      val imageMissingColor = Ref.ObjectRef<String>()
      imageMissingColor.element = ""
      val title = Ref.ObjectRef<LocalizedString?>()
      title.element = null
      val subtitle = Ref.ObjectRef<LocalizedString?>()
      subtitle.element = null
      // the reader stores each decoded field into its matching ref
      val unknownFields = u.readMessage(
        ListItem.Companion,
        ListItemReader(id, image, imageMissingColor, title, subtitle)
      )
      // Argument order must match the constructor. Swapping the two String refs or the two
      // LocalizedString refs would still compile but would put values in the wrong fields.
      return ListItem(id.element, image.element, imageMissingColor.element, title.element, subtitle.element, unknownFields)
    }
  }
}
