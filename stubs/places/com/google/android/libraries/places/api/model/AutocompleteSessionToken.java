/*
 * Stand-in for the Google Places SDK, written from the app's calls: the served Places versions do
 * not fit this build (survey deps.md) and the service cannot be reached. Groups the queries of one search session.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
