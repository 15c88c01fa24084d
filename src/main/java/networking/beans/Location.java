/*
 * A point on the map.
 */
package networking.beans;

import java.io.Serializable;

public class Location implements Serializable {
    /**
     * Both values stay 0.0 until deserialization or same-package code fills them, since the class
     * has no setters.
     */
    double latitude, longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
