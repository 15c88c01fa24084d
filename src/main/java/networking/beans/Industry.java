/*
 * An id and title pair read by field name during deserialization.
 */
package networking.beans;

import java.io.Serializable;

public class Industry implements Serializable {

    int id;
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
