/*
 * One permission a company representative can be given, by name.
 */
package networking.beans;

import java.io.Serializable;

public class Permission implements Serializable {
    String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
