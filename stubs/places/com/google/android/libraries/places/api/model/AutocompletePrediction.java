/*
 * Stand-in for the Google Places SDK, written from the app's calls: the served Places versions do
 * not fit this build (survey deps.md) and the service cannot be reached. One suggested place for a query.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The whole description; with a style, it is applied to the whole text.
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null)
            text.setSpan(CharacterStyle.wrap(matchStyle), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
