/*
 * Stand-in for the Google Places SDK, written from the app's calls: the served Places versions do
 * not fit this build (survey deps.md) and the service cannot be reached. The kinds of place a search may be limited to.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ESTABLISHMENT
}
