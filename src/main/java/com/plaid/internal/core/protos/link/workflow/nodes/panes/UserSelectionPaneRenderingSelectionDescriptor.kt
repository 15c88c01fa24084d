/*
 * Builds the descriptor for UserSelectionPane.Rendering.Selection with five fields: a
 * LocalizedString prompt, a repeated SelectionListItem responses list, a behavior typed as the
 * SelectionListBehavior enum, a string id and an AttributedLocalizedString attributed_prompt. Each
 * entry is given by position up to the accessor and then names jsonName, so none is marked as a
 * oneof member.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.RenderingSelectionAttributedPromptGetter
import com.plaid.internal.RenderingSelectionAttributedPromptSetter
import com.plaid.internal.RenderingSelectionBehaviorGetter
import com.plaid.internal.RenderingSelectionBehaviorSetter
import com.plaid.internal.RenderingSelectionIdGetter
import com.plaid.internal.RenderingSelectionIdSetter
import com.plaid.internal.RenderingSelectionPromptGetter
import com.plaid.internal.RenderingSelectionPromptSetter
import com.plaid.internal.RenderingSelectionResponsesGetter
import com.plaid.internal.RenderingSelectionResponsesSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class UserSelectionPaneRenderingSelectionDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Rendering.Selection>>(0), () -> MessageDescriptor<UserSelectionPane.Rendering.Selection> {
    companion object {
        @JvmField
        val INSTANCE = UserSelectionPaneRenderingSelectionDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Rendering.Selection> {
        val companion = UserSelectionPane.Rendering.Selection.Companion
        // behavior, as an enum, is written as a varint under tag 24 (3 shifted left three bits
        // plus wire type 0) carrying the enum's number, while proto3 JSON writes it by value name.
        // id, a plain string, uses tag 34, and each responses item repeats tag 18.
        return MessageDescriptor(UserSelectionPane.Rendering.Selection::class, companion, listOf<FieldDescriptor<UserSelectionPane.Rendering.Selection, *>>(FieldDescriptor(RenderingSelectionPromptGetter(companion), "prompt", 1, FieldDescriptor.Type.Message(LocalizedString.Companion), RenderingSelectionPromptSetter.INSTANCE, jsonName = "prompt"), FieldDescriptor(RenderingSelectionResponsesGetter(companion), "responses", 2, FieldDescriptor.Type.Repeated<SelectionListItem>(FieldDescriptor.Type.Message(SelectionListItem.Companion)), RenderingSelectionResponsesSetter.INSTANCE, jsonName = "responses"), FieldDescriptor(RenderingSelectionBehaviorGetter(companion), "behavior", 3, FieldDescriptor.Type.Enum(SelectionListBehavior.Companion), RenderingSelectionBehaviorSetter.INSTANCE, jsonName = "behavior"), FieldDescriptor(RenderingSelectionIdGetter(companion), "id", 4, FieldDescriptor.Type.Primitive.String(), RenderingSelectionIdSetter.INSTANCE, jsonName = "id"), FieldDescriptor(RenderingSelectionAttributedPromptGetter(companion), "attributed_prompt", 5, FieldDescriptor.Type.Message(AttributedLocalizedString.Companion), RenderingSelectionAttributedPromptSetter.INSTANCE, jsonName = "attributedPrompt")))
    }
}
