/*
 * Gives each known client-type number a fixed singleton object, and keeps any other number in an
 * UNRECOGNIZED instance instead of failing. The companion converts in both directions, from number
 * or name to object, so pbandk can read and write the enum. values lists the known cases only.
 */
package com.plaid.internal.core.protos.link.workflow.primitives

import pbandk.Message

@Suppress("MagicNumber")
public sealed class ClientType(
    override val `value`: Int,
    override val name: String? = null
) : Message.Enum {
    /**
     * Equality and hashing use only the number, so two separate UNRECOGNIZED(9) instances are
     * equal, and an UNRECOGNIZED(1) built by hand would equal ANDROID.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is ClientType && other.value == value
    override fun hashCode(): Int = value.hashCode()
    /**
     * Only UNRECOGNIZED has a null name, so UNRECOGNIZED(9) prints as
     * "ClientType.UNRECOGNIZED(value=9)".
     */
    override fun toString(): String = "ClientType.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object UNKNOWN : ClientType(0, "CLIENT_TYPE_UNKNOWN")

    public object ANDROID : ClientType(1, "CLIENT_TYPE_ANDROID")

    public object IOS : ClientType(2, "CLIENT_TYPE_IOS")

    public object WEB : ClientType(3, "CLIENT_TYPE_WEB")

    public object REACTNATIVEANDROID : ClientType(4, "CLIENT_TYPE_REACTNATIVEANDROID")

    public object REACTNATIVEIOS : ClientType(5, "CLIENT_TYPE_REACTNATIVEIOS")

    /**
     * Keeps the raw number so an unknown value is not lost and can be written back out unchanged.
     */
    public class UNRECOGNIZED(
        `value`: Int
    ) : ClientType(value)

    public companion object : Message.Enum.Companion<ClientType> {
        /**
         * Never throws: 9 gives a new UNRECOGNIZED(9) on each call, while 0 to 5 return the shared
         * objects.
         */
        override fun fromValue(`value`: Int): ClientType = when (value) {
            0 -> UNKNOWN
            1 -> ANDROID
            2 -> IOS
            3 -> WEB
            4 -> REACTNATIVEANDROID
            5 -> REACTNATIVEIOS
            else -> UNRECOGNIZED(value)
        }

        /**
         * Unlike fromValue, an unknown or differently cased name throws instead of falling back to
         * UNRECOGNIZED.
         */
        override fun fromName(name: String): ClientType = when (name) {
            "CLIENT_TYPE_UNKNOWN" -> UNKNOWN
            "CLIENT_TYPE_ANDROID" -> ANDROID
            "CLIENT_TYPE_IOS" -> IOS
            "CLIENT_TYPE_WEB" -> WEB
            "CLIENT_TYPE_REACTNATIVEANDROID" -> REACTNATIVEANDROID
            "CLIENT_TYPE_REACTNATIVEIOS" -> REACTNATIVEIOS
            else -> throw IllegalArgumentException("No ClientType with name: $name")
        }

        /**
         * UNRECOGNIZED is never in this list, so iterating it covers exactly the six named cases.
         */
        public val values: List<ClientType> by lazy {
            listOf(
                UNKNOWN,
                ANDROID,
                IOS,
                WEB,
                REACTNATIVEANDROID,
                REACTNATIVEIOS
            )
        }
    }
}
