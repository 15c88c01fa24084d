package com.plaid.internal.model

import android.content.res.Resources
import android.os.Parcelable
import com.plaid.internal.core.protos.link.workflow.nodes.panes.LocalizedString
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents a text value that can be either:
 * 1. A direct translated string
 * 2. A resource ID reference to be resolved at runtime
 */
@Serializable
internal sealed class Text(val value: String) : Parcelable {
    @Serializable
    @Parcelize
    class Translated(
        val raw: String,
    ): Text(raw)

    @Serializable
    @Parcelize
    class Resource(
        val raw: Int,
    ): Text(raw.toString())

    fun toLocalizedString(): LocalizedString = when (this) {
        is Translated -> LocalizedString(keyOrTranslation = LocalizedString.KeyOrTranslation.Translation(this.value))
        is Resource -> LocalizedString(keyOrTranslation = LocalizedString.KeyOrTranslation.Key(this.value))
    }

    /**
     * Resolves the text value based on its type:
     * - For [Text.Translated], returns the raw string
     * - For [Text.Resource], returns the resolved string from the provided Android resources
     *
     * @param resources The Android resources used to resolve resource IDs
     * @return The resolved string value
     */
    fun resolve(resources: Resources): String = when (this) {
        is Translated -> this.value
        is Resource -> resources.getString(this.value.toInt())
    }
}
