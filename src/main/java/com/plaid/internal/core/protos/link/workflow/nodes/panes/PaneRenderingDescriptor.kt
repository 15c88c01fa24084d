/*
 * Describes the PaneRendering protobuf message to the pbandk runtime, so that its fields can be
 * encoded, decoded and mapped to JSON. One call builds a MessageDescriptor that ties the
 * PaneRendering class and its companion to an ordered list of field descriptors. Each field
 * descriptor pairs an accessor class, built around the shared companion, with a matching
 * serializer object, a wire number, a proto name and a JSON name. Nothing is kept between calls,
 * and every value comes from constants and the companion.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonAccessor
import com.plaid.internal.OrderedListSerializer
import com.plaid.internal.ButtonSerializer
import com.plaid.internal.ChallengeAccessor
import com.plaid.internal.ButtonListAccessor
import com.plaid.internal.ChallengeSerializer
import com.plaid.internal.IdAccessor
import com.plaid.internal.PaneNodeIdSerializer
import com.plaid.internal.ButtonListSerializer
import com.plaid.internal.NavigationAccessor
import com.plaid.internal.ButtonWithAccordionAccessor
import com.plaid.internal.NavigationSerializer
import com.plaid.internal.ButtonWithAccordionSerializer
import com.plaid.internal.RenderingPropertyKeyAccessor
import com.plaid.internal.ButtonWithCardsAccessor
import com.plaid.internal.RenderingPropertyKeySerializer
import com.plaid.internal.ButtonWithCardsSerializer
import com.plaid.internal.SourceAccessor
import com.plaid.internal.ButtonWithTableAccessor
import com.plaid.internal.ButtonWithTableSerializer
import com.plaid.internal.ButtonWithWebviewAccessor
import com.plaid.internal.ButtonWithWebviewSerializer
import com.plaid.internal.SearchAndSelectAccessor
import com.plaid.internal.IdSerializer
import com.plaid.internal.SearchAndSelectSerializer
import com.plaid.internal.UserInputAccessor
import com.plaid.internal.UserInputSerializer
import com.plaid.internal.UserSelectionAccessor
import com.plaid.internal.SourceSerializer
import com.plaid.internal.UserSelectionSerializer
import com.plaid.internal.SinkAccessor
import com.plaid.internal.GridSelectionAccessor
import com.plaid.internal.SinkSerializer
import com.plaid.internal.GridSelectionSerializer
import com.plaid.internal.CredentialsAccessor
import com.plaid.internal.OAuthAccessor
import com.plaid.internal.CredentialsSerializer
import com.plaid.internal.OAuthSerializer
import com.plaid.internal.ConsentAccessor
import com.plaid.internal.OrderedListAccessor
import com.plaid.internal.ConsentSerializer
import com.plaid.internal.PaneNodeIdAccessor

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the message descriptor for PaneRendering; fields 101..117 are members of the rendering oneof.
object PaneRenderingDescriptor : () -> MessageDescriptor<PaneRendering> {
    /**
     * The object implements a zero-argument function type, so the object itself can be passed
     * wherever a descriptor factory is expected and then called to get the descriptor. Each call
     * builds a new MessageDescriptor and a new list of 21 FieldDescriptor instances. Nothing is
     * cached here, so callers that need one shared descriptor must keep the result themselves.
     */
    override fun invoke(): MessageDescriptor<PaneRendering> {
        // The companion is read once and passed both to MessageDescriptor and to every accessor
        // constructor, so all 21 accessors are bound to the same PaneRendering companion instance.
        // A field added to the list below should receive this same value rather than a reference
        // obtained separately.
        val companion = PaneRendering.Companion
        // Fields are listed in ascending wire number: 1 id, 2 pane_node_id, 3 navigation, 100
        // rendering_property_key, then 101 to 117 with one per pane kind, each typed as that
        // pane's nested Rendering message. Numbers 4 to 99 are unused here. JSON names are the
        // lower camel case of proto names, so button_with_accordion becomes buttonWithAccordion
        // and oauth stays oauth. The first four entries pass jsonName by name and omit the boolean
        // argument, while the 17 pane entries pass true before the JSON name. A new pane entry
        // needs an unused number and its own accessor and serializer pair.
        return MessageDescriptor(
            PaneRendering::class,
            companion,
            listOf(
                FieldDescriptor(
                    IdAccessor(companion), "id", 1,
                    FieldDescriptor.Type.Primitive.String(), IdSerializer,
                    jsonName = "id"
                ),
                FieldDescriptor(
                    PaneNodeIdAccessor(companion), "pane_node_id", 2,
                    FieldDescriptor.Type.Primitive.String(), PaneNodeIdSerializer,
                    jsonName = "paneNodeId"
                ),
                FieldDescriptor(
                    NavigationAccessor(companion), "navigation", 3,
                    FieldDescriptor.Type.Message(Navigation.Companion), NavigationSerializer,
                    jsonName = "navigation"
                ),
                FieldDescriptor(
                    RenderingPropertyKeyAccessor(companion), "rendering_property_key", 100,
                    FieldDescriptor.Type.Primitive.String(), RenderingPropertyKeySerializer,
                    jsonName = "renderingPropertyKey"
                ),
                FieldDescriptor(
                    SourceAccessor(companion), "source", 101,
                    FieldDescriptor.Type.Message(SourcePane.Rendering.Companion), SourceSerializer,
                    true, "source"
                ),
                FieldDescriptor(
                    SinkAccessor(companion), "sink", 102,
                    FieldDescriptor.Type.Message(SinkPane.Rendering.Companion), SinkSerializer,
                    true, "sink"
                ),
                FieldDescriptor(
                    CredentialsAccessor(companion), "credentials", 103,
                    FieldDescriptor.Type.Message(CredentialsPane.Rendering.Companion), CredentialsSerializer,
                    true, "credentials"
                ),
                FieldDescriptor(
                    ConsentAccessor(companion), "consent", 104,
                    FieldDescriptor.Type.Message(ConsentPane.Rendering.Companion), ConsentSerializer,
                    true, "consent"
                ),
                FieldDescriptor(
                    ButtonAccessor(companion), "button", 105,
                    FieldDescriptor.Type.Message(ButtonPane.Rendering.Companion), ButtonSerializer,
                    true, "button"
                ),
                FieldDescriptor(
                    ButtonListAccessor(companion), "button_list", 106,
                    FieldDescriptor.Type.Message(ButtonListPane.Rendering.Companion), ButtonListSerializer,
                    true, "buttonList"
                ),
                FieldDescriptor(
                    ButtonWithAccordionAccessor(companion), "button_with_accordion", 107,
                    FieldDescriptor.Type.Message(ButtonWithAccordionPane.Rendering.Companion),
                    ButtonWithAccordionSerializer,
                    true, "buttonWithAccordion"
                ),
                FieldDescriptor(
                    ButtonWithCardsAccessor(companion), "button_with_cards", 108,
                    FieldDescriptor.Type.Message(ButtonWithCardsPane.Rendering.Companion), ButtonWithCardsSerializer,
                    true, "buttonWithCards"
                ),
                FieldDescriptor(
                    ButtonWithTableAccessor(companion), "button_with_table", 109,
                    FieldDescriptor.Type.Message(ButtonWithTablePane.Rendering.Companion), ButtonWithTableSerializer,
                    true, "buttonWithTable"
                ),
                FieldDescriptor(
                    ButtonWithWebviewAccessor(companion), "button_with_webview", 110,
                    FieldDescriptor.Type.Message(ButtonWithWebviewPane.Rendering.Companion),
                    ButtonWithWebviewSerializer,
                    true, "buttonWithWebview"
                ),
                FieldDescriptor(
                    SearchAndSelectAccessor(companion), "search_and_select", 111,
                    FieldDescriptor.Type.Message(SearchAndSelectPane.Rendering.Companion), SearchAndSelectSerializer,
                    true, "searchAndSelect"
                ),
                FieldDescriptor(
                    UserInputAccessor(companion), "user_input", 112,
                    FieldDescriptor.Type.Message(UserInputPane.Rendering.Companion), UserInputSerializer,
                    true, "userInput"
                ),
                FieldDescriptor(
                    UserSelectionAccessor(companion), "user_selection", 113,
                    FieldDescriptor.Type.Message(UserSelectionPane.Rendering.Companion), UserSelectionSerializer,
                    true, "userSelection"
                ),
                FieldDescriptor(
                    GridSelectionAccessor(companion), "grid_selection", 114,
                    FieldDescriptor.Type.Message(GridSelectionPane.Rendering.Companion), GridSelectionSerializer,
                    true, "gridSelection"
                ),
                FieldDescriptor(
                    OAuthAccessor(companion), "oauth", 115,
                    FieldDescriptor.Type.Message(OAuthPane.Rendering.Companion), OAuthSerializer,
                    true, "oauth"
                ),
                FieldDescriptor(
                    OrderedListAccessor(companion), "ordered_list", 116,
                    FieldDescriptor.Type.Message(OrderedListPane.Rendering.Companion), OrderedListSerializer,
                    true, "orderedList"
                ),
                FieldDescriptor(
                    ChallengeAccessor(companion), "challenge", 117,
                    FieldDescriptor.Type.Message(ChallengePane.Rendering.Companion), ChallengeSerializer,
                    true, "challenge"
                )
            )
        )
    }
}
