/*
 * Builds the descriptor for UserSelectionPane.Rendering with eight fields: institution,
 * header_asset, header, a repeated selections list, button, secondary_button, events and
 * unselect_confirmation_modal. All eight are message-typed: selections holds Selection messages,
 * and the rest hold single messages of the types named in each entry. Every entry except
 * selections passes false for the oneof flag, while selections names jsonName and so leaves the
 * flag at its default of false.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.RenderingButtonGetter
import com.plaid.internal.RenderingButtonSetter
import com.plaid.internal.RenderingEventsGetter
import com.plaid.internal.RenderingEventsSetter
import com.plaid.internal.RenderingHeaderAssetGetter
import com.plaid.internal.RenderingHeaderAssetSetter
import com.plaid.internal.RenderingHeaderGetter
import com.plaid.internal.RenderingHeaderSetter
import com.plaid.internal.RenderingInstitutionGetter
import com.plaid.internal.RenderingInstitutionSetter
import com.plaid.internal.RenderingSecondaryButtonGetter
import com.plaid.internal.RenderingSecondaryButtonSetter
import com.plaid.internal.RenderingSelectionsGetter
import com.plaid.internal.RenderingSelectionsSetter
import com.plaid.internal.RenderingUnselectConfirmationModalGetter
import com.plaid.internal.RenderingUnselectConfirmationModalSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserSelectionPaneRenderingDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Rendering>>(0), () -> MessageDescriptor<UserSelectionPane.Rendering> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneRenderingDescriptor()
    }

    /**
     * The companion is read once and passed to every Getter object in the list below.
     */
    override fun invoke(): MessageDescriptor<UserSelectionPane.Rendering> {
        val companion = UserSelectionPane.Rendering.Companion
        // Numbers are 2, 4 to 9 and 11, with 1, 3 and 10 unused here, so fields with those numbers
        // on the wire match none of these properties. The number fixes the tag:
        // unselect_confirmation_modal at 11 becomes tag 90 (11 shifted left three bits plus wire
        // type 2), and the repeated selections list writes each Selection under its own tag 50.
        return MessageDescriptor(UserSelectionPane.Rendering::class, companion, listOf<FieldDescriptor<UserSelectionPane.Rendering, *>>(FieldDescriptor(RenderingInstitutionGetter(companion), "institution", 2, FieldDescriptor.Type.Message(RenderedInstitution.Companion), RenderingInstitutionSetter.INSTANCE, false, "institution"), FieldDescriptor(RenderingHeaderAssetGetter(companion), "header_asset", 4, FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion), RenderingHeaderAssetSetter.INSTANCE, false, "headerAsset"), FieldDescriptor(RenderingHeaderGetter(companion), "header", 5, FieldDescriptor.Type.Message(LocalizedString.Companion), RenderingHeaderSetter.INSTANCE, false, "header"), FieldDescriptor(RenderingSelectionsGetter(companion), "selections", 6, FieldDescriptor.Type.Repeated<UserSelectionPane.Rendering.Selection>(FieldDescriptor.Type.Message(UserSelectionPane.Rendering.Selection.Companion)), RenderingSelectionsSetter.INSTANCE, jsonName = "selections"), FieldDescriptor(RenderingButtonGetter(companion), "button", 7, FieldDescriptor.Type.Message(ButtonContent.Companion), RenderingButtonSetter.INSTANCE, false, "button"), FieldDescriptor(RenderingSecondaryButtonGetter(companion), "secondary_button", 8, FieldDescriptor.Type.Message(ButtonContent.Companion), RenderingSecondaryButtonSetter.INSTANCE, false, "secondaryButton"), FieldDescriptor(RenderingEventsGetter(companion), "events", 9, FieldDescriptor.Type.Message(UserSelectionPane.Rendering.Events.Companion), RenderingEventsSetter.INSTANCE, false, "events"), FieldDescriptor(RenderingUnselectConfirmationModalGetter(companion), "unselect_confirmation_modal", 11, FieldDescriptor.Type.Message(Modal.Companion), RenderingUnselectConfirmationModalSetter.INSTANCE, false, "unselectConfirmationModal")))
    }
}
