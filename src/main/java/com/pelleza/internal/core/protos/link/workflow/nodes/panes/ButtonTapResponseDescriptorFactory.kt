package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ButtonTapResponseInputIdGetter
import com.pelleza.internal.ButtonTapResponseInputIdSetter
import com.pelleza.internal.ButtonTapResponseValueGetter
import com.pelleza.internal.ButtonTapResponseValueSetter
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class ButtonTapResponseDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Actions.ButtonTapAction.Response>> {

    override fun invoke(): MessageDescriptor<CredentialsPane.Actions.ButtonTapAction.Response> {
        return MessageDescriptor(
            messageClass = CredentialsPane.Actions.ButtonTapAction.Response::class,
            messageCompanion = CredentialsPane.Actions.ButtonTapAction.Response.Companion,
            fields = listOf(
                FieldDescriptor(
                    jsonName = "inputId",
                    name = "input_id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    messageDescriptor = ButtonTapResponseInputIdGetter(CredentialsPane.Actions.ButtonTapAction.Response.Companion),
                    value = ButtonTapResponseInputIdSetter.instance
                ),
                FieldDescriptor(
                    jsonName = "value",
                    name = "value",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    messageDescriptor = ButtonTapResponseValueGetter(CredentialsPane.Actions.ButtonTapAction.Response.Companion),
                    value = ButtonTapResponseValueSetter.instance
                )
            )
        )
    }

    companion object {
        @JvmField
        val instance = ButtonTapResponseDescriptorFactory()
    }
}
