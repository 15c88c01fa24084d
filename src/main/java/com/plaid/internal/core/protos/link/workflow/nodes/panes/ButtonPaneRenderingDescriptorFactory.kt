/*
 * Builds the pbandk descriptor for ButtonPane.Rendering, which lists what the pane displays:
 * institution, header asset and its caption, header, content, button disclaimer, primary and
 * secondary buttons, and the nested Events message. Every field is a single nested message and
 * none is a oneof member, so each can be set or absent independently of the others. An absent
 * field reads as null, as the nullable type arguments show. Field numbers run 2, then 4 to 11;
 * numbers 1 and 3 have no entry in this list.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonDisclaimerGetter
import com.plaid.internal.ButtonDisclaimerSetter
import com.plaid.internal.ButtonGetter
import com.plaid.internal.ButtonSetter2
import com.plaid.internal.ContentGetter
import com.plaid.internal.ContentSetter
import com.plaid.internal.EventsGetter2
import com.plaid.internal.EventsSetter3
import com.plaid.internal.HeaderAssetCaptionGetter
import com.plaid.internal.HeaderAssetCaptionSetter
import com.plaid.internal.HeaderAssetGetter2
import com.plaid.internal.HeaderAssetSetter2
import com.plaid.internal.HeaderGetter2
import com.plaid.internal.HeaderSetter2
import com.plaid.internal.InstitutionGetter2
import com.plaid.internal.InstitutionSetter2
import com.plaid.internal.SecondaryButtonGetter
import com.plaid.internal.SecondaryButtonSetter

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Singleton Function0, invoked as a function to obtain the Rendering descriptor.
 */
internal object ButtonPaneRenderingDescriptorFactory : Function0<MessageDescriptor<ButtonPane.Rendering>> {

  /**
   * Builds a fresh descriptor on each call. Each entry gives, in order: the getter object in the
   * messageDescriptor slot, the proto name, the field number, the nested type's companion, and the
   * setter in the value slot; jsonName is passed by name. jsonName is the lowerCamelCase form of
   * the proto name, so header_asset_caption becomes headerAssetCaption. Three fields
   * (header_asset_caption, header and content) all decode as LocalizedString, and button and
   * secondary_button share ButtonContent, so on the wire only the number (5/6/7 or 9/10) tells
   * them apart.
   */
  override operator fun invoke(): MessageDescriptor<ButtonPane.Rendering> = MessageDescriptor<ButtonPane.Rendering>(
      ButtonPane.Rendering::class,
      ButtonPane.Rendering.Companion,
      listOf<FieldDescriptor<ButtonPane.Rendering, *>>(
          FieldDescriptor<ButtonPane.Rendering, RenderedInstitution?>(
              InstitutionGetter2(ButtonPane.Rendering.Companion),
              "institution", 2,
              FieldDescriptor.Type.Message(RenderedInstitution.Companion),
              InstitutionSetter2,
              jsonName = "institution"
              ), FieldDescriptor<ButtonPane.Rendering, RenderedAssetAppearance?>(
              HeaderAssetGetter2(ButtonPane.Rendering.Companion),
              "header_asset", 4, FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion), HeaderAssetSetter2, jsonName = "headerAsset"), FieldDescriptor<ButtonPane.Rendering, LocalizedString?>(
          HeaderAssetCaptionGetter(ButtonPane.Rendering.Companion), "header_asset_caption", 5,
          FieldDescriptor.Type.Message(LocalizedString.Companion),
          HeaderAssetCaptionSetter,
          jsonName = "headerAssetCaption"
          ), FieldDescriptor<ButtonPane.Rendering, LocalizedString?>(
              HeaderGetter2(ButtonPane.Rendering.Companion),
              "header", 6,
              FieldDescriptor.Type.Message(LocalizedString.Companion),
              HeaderSetter2, jsonName = "header"
              ), FieldDescriptor<ButtonPane.Rendering, LocalizedString?>(
              ContentGetter(ButtonPane.Rendering.Companion),
              "content", 7,
              FieldDescriptor.Type.Message(LocalizedString.Companion),
              ContentSetter, jsonName = "content"
              ), FieldDescriptor<ButtonPane.Rendering, HyperlinkContent?>(
          ButtonDisclaimerGetter(ButtonPane.Rendering.Companion), "button_disclaimer", 8,
          FieldDescriptor.Type.Message(HyperlinkContent.Companion),
          ButtonDisclaimerSetter,
          jsonName = "buttonDisclaimer"
          ), FieldDescriptor<ButtonPane.Rendering, ButtonContent?>(
              ButtonGetter(ButtonPane.Rendering.Companion),
              "button", 9,
              FieldDescriptor.Type.Message(ButtonContent.Companion),
              ButtonSetter2, jsonName = "button"
              ), FieldDescriptor<ButtonPane.Rendering, ButtonContent?>(
              SecondaryButtonGetter(ButtonPane.Rendering.Companion),
              "secondary_button", 10,
              FieldDescriptor.Type.Message(ButtonContent.Companion),
              SecondaryButtonSetter,
              jsonName = "secondaryButton"
              ), FieldDescriptor<ButtonPane.Rendering, ButtonPane.Rendering.Events?>(
          EventsGetter2(ButtonPane.Rendering.Companion), "events", 11,
          FieldDescriptor.Type.Message(ButtonPane.Rendering.Events.Companion),
          EventsSetter3, jsonName = "events")))
}
