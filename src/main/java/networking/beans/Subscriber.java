/*
 * One subscriber of a company's mailing list. userId is 0 when the subscriber has no account.
 * Two subscribers are equal when their ids match.
 */
package networking.beans;

import java.io.Serializable;

public class Subscriber implements Serializable {
    int id, userId;
    String name, email;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Subscriber && ((Subscriber) obj).getId() == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
