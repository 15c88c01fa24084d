/*
 * Stand-in for the Google Places SDK, written from the app's calls: the served Places versions do
 * not fit this build (survey deps.md) and the service cannot be reached. A place and the names of its fields.
 */
package com.google.android.libraries.places.api.model;

public final class Place {
    private final String id;
    private final String name;
    private final String address;

    Place(String id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public enum Field {
        ID, NAME, ADDRESS
    }
}
