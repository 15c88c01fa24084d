/*
 * Pairs a user with a company through userId and companyId, and carries the User itself. Two
 * records are equal when their ids match.
 */
package networking.beans;

import java.io.Serializable;

public class Influencer implements Serializable {
    int id,userId,companyId;
    User user;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Influencer && ((Influencer) obj).getId() == id;
    }
}
