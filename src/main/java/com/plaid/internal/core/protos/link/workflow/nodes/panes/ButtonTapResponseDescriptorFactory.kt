/*
 * Builds the pbandk message descriptor for ButtonTapAction.Response, tying the message class and
 * its companion to the list of field descriptors. Each invoke constructs a new descriptor and new
 * per-field getter objects, so callers wanting one shared descriptor must keep the result.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonTapResponseInputIdGetter
import com.plaid.internal.ButtonTapResponseInputIdSetter
import com.plaid.internal.ButtonTapResponseValueGetter
import com.plaid.internal.ButtonTapResponseValueSetter
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class ButtonTapResponseDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Actions.ButtonTapAction.Response>> {

    override fun invoke(): MessageDescriptor<CredentialsPane.Actions.ButtonTapAction.Response> {
        // Declares two string fields in number order: input_id as field 1, with JSON name inputId,
        // and value as field 2. The numbers, not the names, identify fields in binary protobuf
        // data, so changing them breaks existing encoded messages.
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
