/*
 * The search text and sort of a reviews list. A copy goes with each request, and the answer is
 * used only while that copy still equals the live filter.
 */
package networking.queries;

import java.util.Objects;

public class ReviewsFilterRequest implements Cloneable {
    String search, sortBy, sortMode;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortMode() {
        return sortMode;
    }

    public void setSortMode(String sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public ReviewsFilterRequest clone() {
        try {
            return (ReviewsFilterRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReviewsFilterRequest)) return false;
        ReviewsFilterRequest other = (ReviewsFilterRequest) obj;
        return Objects.equals(search, other.search) && Objects.equals(sortBy, other.sortBy) && Objects.equals(sortMode, other.sortMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(search, sortBy, sortMode);
    }
}
