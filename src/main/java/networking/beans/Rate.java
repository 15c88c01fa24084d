/*
 * Holds one rating option as an integer key and value with a display title, read-only once built.
 */
package networking.beans;

import java.io.Serializable;

public class Rate implements Serializable {

    private int key;
    private int value;
    private String title;

    public int getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
