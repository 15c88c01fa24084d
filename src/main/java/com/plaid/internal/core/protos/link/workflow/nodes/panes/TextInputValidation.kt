/*
 * Defines protobuf messages, built on the pbandk library, that describe validation rules for a
 * text input. A TextInputValidation holds an ordered list of Rule messages. Each Rule has an
 * optional displayError and at most one check: a Long minimum/maximum, an Int length
 * minimum/maximum, a regex string, an equality reference by otherTextInputId, or a field-less
 * routing marker. Every message pairs an immutable data class with a companion that lazily builds
 * its MessageDescriptor and decodes it, gathering fields into local vars and constructing the
 * object once at the end. Field numbers the descriptor does not list come back from readMessage as
 * unknownFields and are stored on the instance.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

import com.plaid.internal.MessageMerger
import pbandk.FieldDescriptor
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Top-level message; rules keeps the order in which rules were decoded, and an instance with no
 * rules field on the wire gets an empty list.
 */
data class TextInputValidation public constructor(
    public val rules: List<Rule> = emptyList(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * A computed getter rather than a stored field, so every instance shares the single descriptor
     * the companion builds on first access.
     */
    public override val descriptor: MessageDescriptor<TextInputValidation>
        get() = Companion.descriptor

    /**
     * All properties are vals, so the encoded size is computed on first access and then cached per
     * instance instead of being recalculated on each encode.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * Both fields are nullable. A Rule read from bytes that carry only display_error has
     * validation == null, and every typed getter below then returns null.
     */
    public data class Rule public constructor(
        public val displayError: LocalizedString? = null,
        public val validation: Validation<*>? = null,
        public override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        public override val descriptor: MessageDescriptor<Rule>
            get() = Companion.descriptor

        public override val protoSize: Int by lazy { super.protoSize }

        /**
         * Models the protobuf oneof: one subclass per case, each wrapping that case's message as
         * value. The private constructor limits subclasses to those nested here, so a when over
         * Validation can list all five cases.
         */
        public sealed class Validation<V : Any> private constructor(`value`: V) : Message.OneOf<V>(`value`) {
            public class Value public constructor(
                `value`: Rule.Value
            ) : Validation<Rule.Value>(`value`)

            public class Length public constructor(
                length: Rule.Length
            ) : Validation<Rule.Length>(length)

            /**
             * Inside Validation, the bare name Regex resolves to this nested class, so the wrapped
             * type has to be written as Rule.Regex. Likewise, inside Rule a bare Regex means
             * Rule.Regex, not kotlin.text.Regex.
             */
            public class Regex public constructor(
                regex: Rule.Regex
            ) : Validation<Rule.Regex>(regex)

            public class Equality public constructor(
                equality: Rule.Equality
            ) : Validation<Rule.Equality>(equality)

            /**
             * The case class is named Routing, while the message it wraps is RoutingNumber, and
             * the wire field is named routing (number 5).
             */
            public class Routing public constructor(
                routing: RoutingNumber
            ) : Validation<RoutingNumber>(routing)
        }

        /**
         * Both bounds use Int64 with presence, so null means the field was absent, which is
         * distinct from an explicit 0. For example, bytes with only maximum = 10 decode to
         * Value(minimum = null, maximum = 10).
         */
        public data class Value public constructor(
            public val minimum: Long? = null,
            public val maximum: Long? = null,
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override val descriptor: MessageDescriptor<Value>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<Value> {
                /**
                 * An all-default instance (both bounds null), created on first use and shared
                 * afterwards.
                 */
                public val defaultInstance: Value by lazy { Value() }

                /**
                 * Each FieldDescriptor gets a reference to this property rather than its value,
                 * because the value is still being computed inside this lazy block. Reading it
                 * directly here would recurse into the same initializer.
                 */
                public override val descriptor: MessageDescriptor<Value> by lazy {
                    val fieldsList = ArrayList<FieldDescriptor<Value, *>>(2)
                    fieldsList.add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "minimum",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                            jsonName = "minimum",
                            value = Value::minimum
                        )
                    )
                    fieldsList.add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "maximum",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                            jsonName = "maximum",
                            value = Value::maximum
                        )
                    )
                    MessageDescriptor(
                        fullName = "TextInputValidation.Rule.Value",
                        messageClass = Value::class,
                        messageCompanion = this,
                        fields = fieldsList
                    )
                }

                /**
                 * Starts with null bounds and overwrites one whenever its field number is read. If
                 * a field repeats on the wire, the last occurrence wins.
                 */
                public override fun decodeWith(u: MessageDecoder): Value {
                    var mutableMinimum: Long? = null
                    var mutableMaximum: Long? = null
                    val unknownFields = u.readMessage(Value.Companion) { field, fieldValue ->
                        when (field) {
                            // The cast relies on the decoder producing the Kotlin type declared
                            // for field 1 (Int64 maps to Long). A mismatch between descriptor and
                            // cast would throw ClassCastException.
                            1 -> mutableMinimum = fieldValue as Long
                            2 -> mutableMaximum = fieldValue as Long
                        }
                    }
                    return Value(mutableMinimum, mutableMaximum, unknownFields)
                }
            }

            public override operator fun plus(other: Message?): Rule.Value = MessageMerger.merge(this, other)
        }

        /**
         * Unlike Value, these Int32 fields have no presence tracking, so a bound of 0 and an
         * absent bound both decode to 0. Length() and Length(0, 0) are equal.
         */
        public data class Length public constructor(
            public val minimum: Int = 0,
            public val maximum: Int = 0,
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override val descriptor: MessageDescriptor<Length>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<Length> {
                public val defaultInstance: Length by lazy { Length() }

                public override val descriptor: MessageDescriptor<Length> by lazy {
                    val fieldsList = ArrayList<FieldDescriptor<Length, *>>(2)
                    fieldsList.add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "minimum",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "minimum",
                            value = Length::minimum
                        )
                    )
                    fieldsList.add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "maximum",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "maximum",
                            value = Length::maximum
                        )
                    )
                    MessageDescriptor(
                        fullName = "TextInputValidation.Rule.Length",
                        messageClass = Length::class,
                        messageCompanion = this,
                        fields = fieldsList
                    )
                }

                public override fun decodeWith(u: MessageDecoder): Length {
                    // Zero defaults match the constructor defaults, so bytes with no fields decode
                    // to an instance equal to defaultInstance.
                    var mutableMinimum: Int = 0
                    var mutableMaximum: Int = 0
                    val unknownFields = u.readMessage(Length.Companion) { field, fieldValue ->
                        when (field) {
                            1 -> mutableMinimum = fieldValue as Int
                            2 -> mutableMaximum = fieldValue as Int
                        }
                    }
                    return Length(mutableMinimum, mutableMaximum, unknownFields)
                }
            }

            public override operator fun plus(other: Message?): Rule.Length = MessageMerger.merge(this, other)
        }

        /**
         * Holds the pattern only as a string. Nothing in this file compiles or checks it, and an
         * empty string is the default when field 1 is absent.
         */
        public data class Regex public constructor(
            public val regex: String = "",
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override val descriptor: MessageDescriptor<Regex>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<Regex> {
                public val defaultInstance: Regex by lazy { Regex() }

                public override val descriptor: MessageDescriptor<Regex> by lazy {
                    val fieldsList = ArrayList<FieldDescriptor<Regex, *>>(1)
                    fieldsList.add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "regex",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "regex",
                            value = Regex::regex
                        )
                    )
                    MessageDescriptor(
                        fullName = "TextInputValidation.Rule.Regex",
                        messageClass = Regex::class,
                        messageCompanion = this,
                        fields = fieldsList
                    )
                }

                public override fun decodeWith(u: MessageDecoder): Regex {
                    var mutableRegex: String = ""
                    val unknownFields = u.readMessage(Regex.Companion) { field, fieldValue ->
                        when (field) {
                            1 -> mutableRegex = fieldValue as String
                        }
                    }
                    return Regex(mutableRegex, unknownFields)
                }
            }

            public override operator fun plus(other: Message?): Rule.Regex = MessageMerger.merge(this, other)
        }

        /**
         * Stores only the identifier string; the proto field name other_text_input_id and the JSON
         * name otherTextInputId differ in case style.
         */
        public data class Equality public constructor(
            public val otherTextInputId: String = "",
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override val descriptor: MessageDescriptor<Equality>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<Equality> {
                public val defaultInstance: Equality by lazy { Equality() }

                public override val descriptor: MessageDescriptor<Equality> by lazy {
                    val fieldsList = ArrayList<FieldDescriptor<Equality, *>>(1)
                    fieldsList.add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "other_text_input_id",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            jsonName = "otherTextInputId",
                            value = Equality::otherTextInputId
                        )
                    )
                    MessageDescriptor(
                        fullName = "TextInputValidation.Rule.Equality",
                        messageClass = Equality::class,
                        messageCompanion = this,
                        fields = fieldsList
                    )
                }

                public override fun decodeWith(u: MessageDecoder): Equality {
                    var mutableOtherTextInputId: String = ""
                    val unknownFields = u.readMessage(Equality.Companion) { field, fieldValue ->
                        when (field) {
                            1 -> mutableOtherTextInputId = fieldValue as String
                        }
                    }
                    return Equality(mutableOtherTextInputId, unknownFields)
                }
            }

            public override operator fun plus(other: Message?): Rule.Equality = MessageMerger.merge(this, other)
        }

        /**
         * Has no fields of its own. Choosing it in the Rule oneof (field 5) is what carries the
         * meaning, and any bytes inside it are kept as unknown fields.
         */
        public data class RoutingNumber public constructor(
            public override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            public override val descriptor: MessageDescriptor<RoutingNumber>
                get() = Companion.descriptor

            public override val protoSize: Int by lazy { super.protoSize }

            public companion object : Message.Companion<RoutingNumber> {
                public val defaultInstance: RoutingNumber by lazy { RoutingNumber() }

                public override val descriptor: MessageDescriptor<RoutingNumber> by lazy {
                    // Capacity 0 because the message declares no fields; the descriptor still
                    // needs an empty list.
                    val fieldsList = ArrayList<FieldDescriptor<RoutingNumber, *>>(0)
                    MessageDescriptor(
                        fullName = "TextInputValidation.Rule.RoutingNumber",
                        messageClass = RoutingNumber::class,
                        messageCompanion = this,
                        fields = fieldsList
                    )
                }

                public override fun decodeWith(u: MessageDecoder): RoutingNumber {
                    // No known fields; everything read is kept as unknown fields.
                    val unknownFields = u.readMessage(RoutingNumber.Companion) { _, _ -> }
                    return RoutingNumber(unknownFields)
                }
            }

            public override operator fun plus(other: Message?): Rule.RoutingNumber = MessageMerger.merge(this, other)
        }

        public companion object : Message.Companion<Rule> {
            public val defaultInstance: Rule by lazy { Rule() }

            public override val descriptor: MessageDescriptor<Rule> by lazy {
                // Capacity 6 covers display_error plus the five oneof members, numbered 2 through
                // 6.
                val fieldsList = ArrayList<FieldDescriptor<Rule, *>>(6)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "display_error",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = LocalizedString.Companion),
                        jsonName = "displayError",
                        value = Rule::displayError
                    )
                )
                // Marked oneofMember, so encoding reads the value through the Rule::value getter,
                // which is null unless this case is the one selected. The same pattern applies to
                // the four entries below.
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Rule.Value.Companion),
                        oneofMember = true,
                        jsonName = "value",
                        value = Rule::value
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "length",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Rule.Length.Companion),
                        oneofMember = true,
                        jsonName = "length",
                        value = Rule::length
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "regex",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Rule.Regex.Companion),
                        oneofMember = true,
                        jsonName = "regex",
                        value = Rule::regex
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "routing",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = Rule.RoutingNumber.Companion),
                        oneofMember = true,
                        jsonName = "routing",
                        value = Rule::routing
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "equality",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = Rule.Equality.Companion),
                        oneofMember = true,
                        jsonName = "equality",
                        value = Rule::equality
                    )
                )
                MessageDescriptor(
                    fullName = "TextInputValidation.Rule",
                    messageClass = Rule::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }

            /**
             * Each oneof field read replaces mutableValidation, so only the last case seen
             * survives. For example, bytes carrying length (3) and then regex (4) decode to
             * Validation.Regex, and the Length is dropped.
             */
            public override fun decodeWith(u: MessageDecoder): Rule {
                var mutableDisplayError: LocalizedString? = null
                var mutableValidation: Rule.Validation<*>? = null
                val unknownFields = u.readMessage(Rule.Companion) { field, fieldValue ->
                    when (field) {
                        // display_error is outside the oneof, so it is kept whichever validation
                        // case is decoded, including when none is.
                        1 -> mutableDisplayError = fieldValue as LocalizedString
                        2 ->
                            mutableValidation = Rule.Validation.Value(fieldValue as Rule.Value)
                        3 ->
                            mutableValidation = Rule.Validation.Length(fieldValue as Rule.Length)
                        4 ->
                            mutableValidation = Rule.Validation.Regex(fieldValue as Rule.Regex)
                        5 ->
                            mutableValidation = Rule.Validation.Routing(fieldValue as Rule.RoutingNumber)
                        6 ->
                            mutableValidation = Rule.Validation.Equality(fieldValue as Rule.Equality)
                    }
                }
                return Rule(mutableDisplayError, mutableValidation, unknownFields)
            }
        }

        /**
         * Each of these typed views returns the wrapped message only when validation is that case,
         * and null otherwise. With validation = Validation.Regex(r), regex returns r, while
         * equality, length, routing and value all return null.
         */
        public val equality: Rule.Equality?
            get() = (validation as? Rule.Validation.Equality)?.value

        public val length: Rule.Length?
            get() = (validation as? Rule.Validation.Length)?.value

        public val regex: Rule.Regex?
            get() = (validation as? Rule.Validation.Regex)?.value

        public val routing: RoutingNumber?
            get() = (validation as? Rule.Validation.Routing)?.value

        public val value: Rule.Value?
            get() = (validation as? Rule.Validation.Value)?.value

        public override operator fun plus(other: Message?): Rule = MessageMerger.merge(this, other)
    }

    public companion object : Message.Companion<TextInputValidation> {
        public val defaultInstance: TextInputValidation by lazy { TextInputValidation() }

        public override val descriptor: MessageDescriptor<TextInputValidation> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<TextInputValidation, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "rules",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<Rule>(
                        valueType = FieldDescriptor.Type.Message(messageCompanion = Rule.Companion)
                    ),
                    jsonName = "rules",
                    value = TextInputValidation::rules
                )
            )
            MessageDescriptor(
                fullName = "TextInputValidation",
                messageClass = TextInputValidation::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        /**
         * A repeated field may arrive in several chunks, so the builder stays null until the first
         * field 1 is read and then collects every chunk.
         */
        public override fun decodeWith(u: MessageDecoder): TextInputValidation {
            var mutableRules: ListWithSize.Builder<Rule>? = null
            val unknownFields = u.readMessage(TextInputValidation.Companion) { field, fieldValue ->
                when (field) {
                    // Each occurrence delivers a Sequence of rules that is appended in order. For
                    // example, chunks [a] and then [b, c] yield rules [a, b, c].
                    1 -> mutableRules = (mutableRules ?: ListWithSize.Builder()).apply {
                        @Suppress("UNCHECKED_CAST")
                        this += fieldValue as Sequence<Rule>
                    }
                }
            }
            // ListWithSize.Builder.fixed receives the builder, or null when no field 1 was read,
            // and produces the list stored in rules.
            return TextInputValidation(ListWithSize.Builder.fixed(mutableRules), unknownFields)
        }
    }

    /**
     * Returns TextInputValidation rather than Message, so the result of merging needs no cast; the
     * nested messages declare plus the same way for their own types.
     */
    public override operator fun plus(other: Message?): TextInputValidation = MessageMerger.merge(this, other)
}
