/*
 * Protobuf enum for how a pane is treated on the back stack, modelled as an open set. fromValue
 * maps any unknown number to UNRECOGNIZED, which keeps the number, while fromName rejects unknown
 * names.
 */
package com.plaid.internal.core.protos.link.workflow.nodes.panes

public sealed class BackStackBehavior(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {

    /**
     * Equality uses only the number, so UNRECOGNIZED(1) equals PERSISTENT.
     */
    override fun equals(other: Any?): Boolean = other is BackStackBehavior && other.value == value
    override fun hashCode(): Int = value.hashCode()
    /**
     * A value with no name, such as UNRECOGNIZED(7), prints as
     * "BackStackBehavior.UNRECOGNIZED(value=7)".
     */
    override fun toString(): String = "BackStackBehavior.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : BackStackBehavior(0, "BACK_STACK_BEHAVIOR_UNKNOWN")

    object PERSISTENT : BackStackBehavior(1, "BACK_STACK_BEHAVIOR_PERSISTENT")

    object TRANSIENT : BackStackBehavior(2, "BACK_STACK_BEHAVIOR_TRANSIENT")

    class UNRECOGNIZED(value: Int) : BackStackBehavior(value)

    companion object : pbandk.Message.Enum.Companion<BackStackBehavior> {
        val values: List<BackStackBehavior> by lazy { listOf(UNKNOWN, PERSISTENT, TRANSIENT) }
        /**
         * A number such as 5 has no match, so it becomes UNRECOGNIZED(5) instead of raising an
         * error.
         */
        override fun fromValue(value: Int): BackStackBehavior = values.find { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Names are compared with the full constant names, for example
         * "BACK_STACK_BEHAVIOR_PERSISTENT", and not with the object names.
         */
        override fun fromName(name: String): BackStackBehavior = values.find { it.name == name } ?: throw IllegalArgumentException("No BackStackBehavior with name: $name")
    }
}
