/*
 * Describes CredentialsPane.Actions.ButtonTapAction to pbandk with one repeated field, responses
 * at tag 1, whose elements are Response messages. The accessor comes from
 * ButtonTapActionResponsesGetter and the value from the ButtonTapActionResponsesSetter instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.ButtonTapActionResponsesGetter
import com.plaid.internal.ButtonTapActionResponsesSetter
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

class CredentialsPaneButtonTapActionDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Actions.ButtonTapAction>> {

    /**
     * A new descriptor is built per call. Responses is not a oneof member: three Response entries
     * in the input decode into a three-element list, and the list is empty when none are present.
     */
    override fun invoke(): MessageDescriptor<CredentialsPane.Actions.ButtonTapAction> {
        return MessageDescriptor(
            messageClass = CredentialsPane.Actions.ButtonTapAction::class,
            messageCompanion = CredentialsPane.Actions.ButtonTapAction.Companion,
            fields = listOf(
                FieldDescriptor(
                    jsonName = "responses",
                    name = "responses",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated(
                        FieldDescriptor.Type.Message(CredentialsPane.Actions.ButtonTapAction.Response.Companion)
                    ),
                    messageDescriptor = ButtonTapActionResponsesGetter(CredentialsPane.Actions.ButtonTapAction.Companion),
                    value = ButtonTapActionResponsesSetter.instance
                )
            )
        )
    }

    companion object {
        /**
         * Exposed to Java as a static field with no getter.
         */
        @JvmField
        val instance = CredentialsPaneButtonTapActionDescriptorFactory()
    }
}
