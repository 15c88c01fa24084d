/*
 * Builds the pbandk descriptor for UserInputPane.Rendering, the content of the pane: institution,
 * header asset and header text, a list of prompts, a button disclaimer, primary and secondary
 * buttons, and event hooks. Each entry ties a protobuf field number and name, its JSON name, its
 * value type and the property that reads it. Nested types such as Prompt and Events have their own
 * descriptor classes, reached through the companions named here.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserInputPaneRenderingDescriptor : Function0<MessageDescriptor<UserInputPane.Rendering>> {
  /**
   * The suppression only silences a style check on method length; it has no effect on the
   * descriptor produced.
   */
  @Suppress("LongMethod")
  override fun invoke(): MessageDescriptor<UserInputPane.Rendering> {
    // Keeping the companion in a local lets every field refer back to this message's descriptor
    // through a property reference, read only when a field needs it.
    val companion = UserInputPane.Rendering

    // Field numbers here are 2 and 4 through 10. Encoding uses these numbers, not list order, so
    // renumbering a field breaks reading data written under the old number. Prompts is the only
    // repeated field, an ordered list of Prompt messages. Button and secondary_button share the
    // ButtonContent type but stay separate fields, told apart by number.
    return MessageDescriptor(
      messageClass = UserInputPane.Rendering::class,
      messageCompanion = companion,
      fields = listOf(
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "institution",
          number = 2,
          type = FieldDescriptor.Type.Message(messageCompanion = RenderedInstitution),
          value = UserInputPane.Rendering::institution,
          jsonName = "institution"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "header_asset",
          number = 4,
          type = FieldDescriptor.Type.Message(messageCompanion = RenderedAssetAppearance),
          value = UserInputPane.Rendering::headerAsset,
          jsonName = "headerAsset"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "header",
          number = 5,
          type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString),
          value = UserInputPane.Rendering::header,
          jsonName = "header"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "prompts",
          number = 6,
          type = FieldDescriptor.Type.Repeated<UserInputPane.Rendering.Prompt>(valueType = FieldDescriptor.Type.Message(messageCompanion = UserInputPane.Rendering.Prompt)),
          value = UserInputPane.Rendering::prompts,
          jsonName = "prompts"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "button_disclaimer",
          number = 7,
          type = FieldDescriptor.Type.Message(messageCompanion = HyperlinkContent),
          value = UserInputPane.Rendering::buttonDisclaimer,
          jsonName = "buttonDisclaimer"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "button",
          number = 8,
          type = FieldDescriptor.Type.Message(messageCompanion = ButtonContent),
          value = UserInputPane.Rendering::button,
          jsonName = "button"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "secondary_button",
          number = 9,
          type = FieldDescriptor.Type.Message(messageCompanion = ButtonContent),
          value = UserInputPane.Rendering::secondaryButton,
          jsonName = "secondaryButton"
        ),
        FieldDescriptor(
          messageDescriptor = companion::descriptor,
          name = "events",
          number = 10,
          type = FieldDescriptor.Type.Message(messageCompanion = UserInputPane.Rendering.Events),
          value = UserInputPane.Rendering::events,
          jsonName = "events"
        )
      )
    )
  }

  companion object {
    val instance = UserInputPaneRenderingDescriptor()
  }
}
