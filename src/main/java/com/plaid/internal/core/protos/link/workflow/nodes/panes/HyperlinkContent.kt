/*
 * Models a protobuf message that pairs an optional localized text with an optional local action,
 * built on the pbandk runtime. decodeWith hands per-field refs to a reader, then builds the
 * immutable instance from whatever the refs hold. The field layout comes from a descriptor that is
 * built once, lazily, by HyperlinkContentDescriptorFactory. Merging with another message is
 * delegated to MessageMerger.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.HyperlinkContentReader
import com.plaid.internal.MessageMerger
import kotlin.jvm.internal.Ref
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class HyperlinkContent(
  public val text: LocalizedString? = null,
  public val action: LocalAction? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): HyperlinkContent = MessageMerger.mergeHyperlinkContent(this, other)
  override val descriptor: MessageDescriptor<HyperlinkContent>
      get() = Companion.descriptor
  /**
   * Computed at most once per instance; every field is a val, so the cached size stays valid.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<HyperlinkContent> {
    public val defaultInstance: HyperlinkContent by lazy { HyperlinkContent() }
    override val descriptor: MessageDescriptor<HyperlinkContent> by lazy {
        HyperlinkContentDescriptorFactory.instance()
    }
    override fun decodeWith(u: MessageDecoder): HyperlinkContent {
      // Refs start at the same nulls as the constructor defaults, so a field absent from the input
      // decodes as null.
      val text = Ref.ObjectRef<LocalizedString?>()
      text.element = null
      val action = Ref.ObjectRef<LocalAction?>()
      action.element = null
      // the reader stores each decoded field into its matching ref
      val unknownFields = u.readMessage(HyperlinkContent.Companion, HyperlinkContentReader(text, action))
      return HyperlinkContent(text.element, action.element, unknownFields)
    }
  }
}
