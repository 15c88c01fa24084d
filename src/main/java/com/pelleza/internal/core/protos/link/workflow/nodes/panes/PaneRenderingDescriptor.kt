package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonAccessor
import com.pelleza.internal.OrderedListSerializer
import com.pelleza.internal.ButtonSerializer
import com.pelleza.internal.ChallengeAccessor
import com.pelleza.internal.ButtonListAccessor
import com.pelleza.internal.ChallengeSerializer
import com.pelleza.internal.IdAccessor
import com.pelleza.internal.PaneNodeIdSerializer
import com.pelleza.internal.ButtonListSerializer
import com.pelleza.internal.NavigationAccessor
import com.pelleza.internal.ButtonWithAccordionAccessor
import com.pelleza.internal.NavigationSerializer
import com.pelleza.internal.ButtonWithAccordionSerializer
import com.pelleza.internal.RenderingPropertyKeyAccessor
import com.pelleza.internal.ButtonWithCardsAccessor
import com.pelleza.internal.RenderingPropertyKeySerializer
import com.pelleza.internal.ButtonWithCardsSerializer
import com.pelleza.internal.SourceAccessor
import com.pelleza.internal.ButtonWithTableAccessor
import com.pelleza.internal.ButtonWithTableSerializer
import com.pelleza.internal.ButtonWithWebviewAccessor
import com.pelleza.internal.ButtonWithWebviewSerializer
import com.pelleza.internal.SearchAndSelectAccessor
import com.pelleza.internal.IdSerializer
import com.pelleza.internal.SearchAndSelectSerializer
import com.pelleza.internal.UserInputAccessor
import com.pelleza.internal.UserInputSerializer
import com.pelleza.internal.UserSelectionAccessor
import com.pelleza.internal.SourceSerializer
import com.pelleza.internal.UserSelectionSerializer
import com.pelleza.internal.SinkAccessor
import com.pelleza.internal.GridSelectionAccessor
import com.pelleza.internal.SinkSerializer
import com.pelleza.internal.GridSelectionSerializer
import com.pelleza.internal.CredentialsAccessor
import com.pelleza.internal.OAuthAccessor
import com.pelleza.internal.CredentialsSerializer
import com.pelleza.internal.OAuthSerializer
import com.pelleza.internal.ConsentAccessor
import com.pelleza.internal.OrderedListAccessor
import com.pelleza.internal.ConsentSerializer
import com.pelleza.internal.PaneNodeIdAccessor

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the message descriptor for PaneRendering; fields 101..117 are members of the rendering oneof.
object PaneRenderingDescriptor : () -> MessageDescriptor<PaneRendering> {
    override fun invoke(): MessageDescriptor<PaneRendering> {
        val companion = PaneRendering.Companion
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
