/*
 * Describes the Rule message to pbandk. Rule has one display_error field, a LocalizedString that
 * stands on its own, plus five alternative rule bodies marked as oneof members. The library uses
 * the field numbers for the wire format, the jsonName values for JSON, and the value property
 * references to read each field from a Rule. Every field refers back to Rule's descriptor through
 * a property reference, so that descriptor is read only when a field needs it, not while this call
 * is building it.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * A stateless factory, so one instance can serve every caller.
 */
class TextInputValidationRuleDescriptorFactory :
    Function0<MessageDescriptor<TextInputValidation.Rule>> {

    /**
     * Field numbers 1 to 6 are the protobuf tags, and changing one breaks decoding of messages
     * already encoded with the old number. Fields 2 through 6 set oneofMember, so a Rule holds at
     * most one of length, value, regex, equality or routing. If an encoded message carries two of
     * them, protobuf keeps the last one read. display_error sits outside the oneof and can appear
     * beside any of them.
     */
    override fun invoke(): MessageDescriptor<TextInputValidation.Rule> =
        MessageDescriptor(
            messageClass = TextInputValidation.Rule::class,
            messageCompanion = TextInputValidation.Rule,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Companion::descriptor,
                    number = 1,
                    name = "display_error",
                    jsonName = "displayError",
                    type = FieldDescriptor.Type.Message(LocalizedString.Companion),
                    value = TextInputValidation.Rule::displayError
                ),
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Companion::descriptor,
                    number = 2,
                    name = "length",
                    jsonName = "length",
                    type = FieldDescriptor.Type.Message(TextInputValidation.Rule.Length),
                    oneofMember = true,
                    value = TextInputValidation.Rule::length
                ),
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Companion::descriptor,
                    number = 3,
                    name = "value",
                    jsonName = "value",
                    type = FieldDescriptor.Type.Message(TextInputValidation.Rule.Value),
                    oneofMember = true,
                    value = TextInputValidation.Rule::value
                ),
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Companion::descriptor,
                    number = 4,
                    name = "regex",
                    jsonName = "regex",
                    type = FieldDescriptor.Type.Message(TextInputValidation.Rule.Regex),
                    oneofMember = true,
                    value = TextInputValidation.Rule::regex
                ),
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Companion::descriptor,
                    number = 5,
                    name = "equality",
                    jsonName = "equality",
                    type = FieldDescriptor.Type.Message(TextInputValidation.Rule.Equality),
                    oneofMember = true,
                    value = TextInputValidation.Rule::equality
                ),
                FieldDescriptor(
                    messageDescriptor = TextInputValidation.Rule.Companion::descriptor,
                    number = 6,
                    name = "routing",
                    jsonName = "routing",
                    type = FieldDescriptor.Type.Message(TextInputValidation.Rule.RoutingNumber),
                    oneofMember = true,
                    value = TextInputValidation.Rule::routing
                )
            )
        )

    companion object {
        // @JvmField lets Java read instance as a static field without a getter call.
        @JvmField
        val instance = TextInputValidationRuleDescriptorFactory()
    }
}
