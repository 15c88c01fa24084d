/*
 * One hit of a search: either a company or a user, the other one null. DeserializerForSearchResult
 * builds it from the server's hit.
 */
package networking.beans;

import java.io.Serializable;

public class SearchResult implements Serializable {
    Company company;
    User user;

    public SearchResult(Company company, User user) {
        this.company = company;
        this.user = user;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public User getUser() {
        return user;
    }
}
