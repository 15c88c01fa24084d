package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RenderingSelectionAttributedPromptGetter
import com.pelleza.internal.RenderingSelectionAttributedPromptSetter
import com.pelleza.internal.RenderingSelectionBehaviorGetter
import com.pelleza.internal.RenderingSelectionBehaviorSetter
import com.pelleza.internal.RenderingSelectionIdGetter
import com.pelleza.internal.RenderingSelectionIdSetter
import com.pelleza.internal.RenderingSelectionPromptGetter
import com.pelleza.internal.RenderingSelectionPromptSetter
import com.pelleza.internal.RenderingSelectionResponsesGetter
import com.pelleza.internal.RenderingSelectionResponsesSetter
import kotlin.collections.listOf
import kotlin.jvm.internal.Lambda
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class RenderingSelectionDescriptor : Lambda<MessageDescriptor<UserSelectionPane.Rendering.Selection>>(0), () -> MessageDescriptor<UserSelectionPane.Rendering.Selection> {
    companion object {
        @JvmField
        val INSTANCE = RenderingSelectionDescriptor()
    }

    override fun invoke(): MessageDescriptor<UserSelectionPane.Rendering.Selection> {
        val companion = UserSelectionPane.Rendering.Selection.Companion
        return MessageDescriptor(UserSelectionPane.Rendering.Selection::class, companion, listOf<FieldDescriptor<UserSelectionPane.Rendering.Selection, *>>(FieldDescriptor(RenderingSelectionPromptGetter(companion), "prompt", 1, FieldDescriptor.Type.Message(LocalizedString.Companion), RenderingSelectionPromptSetter.INSTANCE, jsonName = "prompt"), FieldDescriptor(RenderingSelectionResponsesGetter(companion), "responses", 2, FieldDescriptor.Type.Repeated<SelectionListItem>(FieldDescriptor.Type.Message(SelectionListItem.Companion)), RenderingSelectionResponsesSetter.INSTANCE, jsonName = "responses"), FieldDescriptor(RenderingSelectionBehaviorGetter(companion), "behavior", 3, FieldDescriptor.Type.Enum(SelectionListBehavior.Companion), RenderingSelectionBehaviorSetter.INSTANCE, jsonName = "behavior"), FieldDescriptor(RenderingSelectionIdGetter(companion), "id", 4, FieldDescriptor.Type.Primitive.String(), RenderingSelectionIdSetter.INSTANCE, jsonName = "id"), FieldDescriptor(RenderingSelectionAttributedPromptGetter(companion), "attributed_prompt", 5, FieldDescriptor.Type.Message(AttributedLocalizedString.Companion), RenderingSelectionAttributedPromptSetter.INSTANCE, jsonName = "attributedPrompt")))
    }
}
