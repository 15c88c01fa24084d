/*
 * Describes the credentials pane's Rendering message to pbandk: nine message-typed fields. Each
 * field entry links its proto name, its lowerCamelCase JSON key, its wire tag and the companion of
 * its nested type. invoke builds a new MessageDescriptor each time it runs, and the companion
 * keeps one factory instance to call. Every entry pairs a per-field object, built around the
 * Rendering companion and passed as messageDescriptor, with a shared object passed as value. The
 * descriptor therefore relies on those imported com.plaid.internal classes lining up with the
 * Rendering fields one for one.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.RenderingSecondaryButtonGetter4
import com.plaid.internal.RenderingSecondaryButtonSetter4
import com.plaid.internal.RenderingFooterGetter
import com.plaid.internal.RenderingFooterSetter
import com.plaid.internal.RenderingEventsGetter4
import com.plaid.internal.RenderingEventsSetter4
import com.plaid.internal.RenderingInstitutionGetter3
import com.plaid.internal.RenderingInstitutionSetter3
import com.plaid.internal.RenderingHeaderGetter4
import com.plaid.internal.RenderingHeaderSetter4
import com.plaid.internal.RenderingInputOneGetter
import com.plaid.internal.RenderingInputOneSetter
import com.plaid.internal.RenderingInputTwoGetter
import com.plaid.internal.RenderingInputTwoSetter
import com.plaid.internal.RenderingInputThreeGetter
import com.plaid.internal.RenderingInputThreeSetter
import com.plaid.internal.RenderingButtonGetter4
import com.plaid.internal.RenderingButtonSetter4
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Function0 is the JVM interface behind Kotlin's () -> T type, so an instance can be passed
 * anywhere a () -> MessageDescriptor<CredentialsPane.Rendering> is expected.
 */
class CredentialsPaneRenderingDescriptorFactory :
    Function0<MessageDescriptor<CredentialsPane.Rendering>> {

    /**
     * The entries follow ascending tags 2 and then 6 through 13. Tags 1 and 3 to 5 have no entry,
     * so a record under those tags matches no field here. The three inputs share TextInput and the
     * two buttons share ButtonContent, so only tag and name tell them apart: swapping numbers 7
     * and 8 would make input_two's bytes decode into input_one.
     */
    override fun invoke(): MessageDescriptor<CredentialsPane.Rendering> {
        // For the proto name the entries use snake_case and for jsonName camelCase, so input_one
        // becomes inputOne and secondary_button becomes secondaryButton. The events entry points
        // at CredentialsPane.Rendering.Events, whose three fields are listed by
        // CredentialsPaneRenderingEventsDescriptorFactory. Each Type.Message wraps the companion
        // that pbandk uses to build that field's nested message.
        return MessageDescriptor(
            messageClass = CredentialsPane.Rendering::class,
            messageCompanion = CredentialsPane.Rendering.Companion,
            fields = listOf(
                FieldDescriptor(
                    jsonName = "institution",
                    name = "institution",
                    number = 2,
                    type = FieldDescriptor.Type.Message(RenderedInstitution.Companion),
                    messageDescriptor = RenderingInstitutionGetter3(CredentialsPane.Rendering.Companion),
                    value = RenderingInstitutionSetter3.instance
                ),
                FieldDescriptor(
                    jsonName = "header",
                    name = "header",
                    number = 6,
                    type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                    messageDescriptor = RenderingHeaderGetter4(CredentialsPane.Rendering.Companion),
                    value = RenderingHeaderSetter4.instance
                ),
                FieldDescriptor(
                    jsonName = "inputOne",
                    name = "input_one",
                    number = 7,
                    type = FieldDescriptor.Type.Message(TextInput.Companion),
                    messageDescriptor = RenderingInputOneGetter(CredentialsPane.Rendering.Companion),
                    value = RenderingInputOneSetter.instance
                ),
                FieldDescriptor(
                    jsonName = "inputTwo",
                    name = "input_two",
                    number = 8,
                    type = FieldDescriptor.Type.Message(TextInput.Companion),
                    messageDescriptor = RenderingInputTwoGetter(CredentialsPane.Rendering.Companion),
                    value = RenderingInputTwoSetter.instance
                ),
                FieldDescriptor(
                    jsonName = "inputThree",
                    name = "input_three",
                    number = 9,
                    type = FieldDescriptor.Type.Message(TextInput.Companion),
                    messageDescriptor = RenderingInputThreeGetter(CredentialsPane.Rendering.Companion),
                    value = RenderingInputThreeSetter.instance
                ),
                FieldDescriptor(
                    jsonName = "button",
                    name = "button",
                    number = 10,
                    type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                    messageDescriptor = RenderingButtonGetter4(CredentialsPane.Rendering.Companion),
                    value = RenderingButtonSetter4.instance
                ),
                FieldDescriptor(
                    jsonName = "secondaryButton",
                    name = "secondary_button",
                    number = 11,
                    type = FieldDescriptor.Type.Message(ButtonContent.Companion),
                    messageDescriptor = RenderingSecondaryButtonGetter4(CredentialsPane.Rendering.Companion),
                    value = RenderingSecondaryButtonSetter4.instance
                ),
                FieldDescriptor(
                    jsonName = "footer",
                    name = "footer",
                    number = 12,
                    type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                    messageDescriptor = RenderingFooterGetter(CredentialsPane.Rendering.Companion),
                    value = RenderingFooterSetter.instance
                ),
                FieldDescriptor(
                    jsonName = "events",
                    name = "events",
                    number = 13,
                    type = FieldDescriptor.Type.Message(CredentialsPane.Rendering.Events.Companion),
                    messageDescriptor = RenderingEventsGetter4(CredentialsPane.Rendering.Companion),
                    value = RenderingEventsSetter4.instance
                )
            )
        )
    }

    companion object {
        @JvmField
        val instance = CredentialsPaneRenderingDescriptorFactory()
    }
}
