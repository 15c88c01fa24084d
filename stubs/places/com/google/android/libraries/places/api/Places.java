/*
 * Stand-in for the Google Places SDK, written from the app's calls: the served Places versions do
 * not fit this build (survey deps.md) and the service cannot be reached. Hands out the PlacesClient.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.OfflinePlacesClient;

public final class Places {

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new OfflinePlacesClient();
    }
}
