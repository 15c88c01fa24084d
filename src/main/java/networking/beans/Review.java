/*
 * Holds a video review with its media, counters, author and company, and tracks the current user's
 * reaction locally. setReaction keeps likesCount and dislikesCount in step with the reaction so
 * counts can update at once. The video and image getters turn relative paths into absolute URLs
 * under a fixed host.
 */
package networking.beans;

import java.io.Serializable;

public class Review implements Serializable {

    int id;
    String videoToken;
    String videoUrl;
    String videoImage;
    String videoTitle;
    String videoDescription;
    int commentsCount;
    int likesCount;
    int dislikesCount;
    int viewsCount;
    float videoRate;
    String link;
    String date, time;
    User user;
    Company company;

    Integer width, height;

    String proxy;
    /**
     * Starts as "none", and getReaction also turns a null value into "none", so setReaction never
     * switches on a null stored value.
     */
    String reaction = "none";

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getProxy() {
        return proxy;
    }

    public int getId() {
        return id;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public User getUser() {
        return user;
    }

    public Company getCompany() {
        return company;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getDislikesCount() {
        return dislikesCount;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public float getVideoRate() {
        return videoRate;
    }

    public String getVideoUrl() {
        // A value starting with http is returned as is; anything else, such as "videos/a.mp4",
        // gets the fixed host prefix, and null is returned unchanged.
        if (videoUrl != null)
            return videoUrl.startsWith("http") ? videoUrl : "https://api.reviews-host.example/" + videoUrl;
        return videoUrl;
    }

    public String getLink() {
        return link;
    }

    public String getVideoImage() {
        if (videoImage != null)
            return videoImage.startsWith("http") ? videoImage : "https://api.reviews-host.example/" + videoImage;
        return videoImage;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getReaction() {
        return reaction == null ? "none" : reaction;
    }

    /**
     * Choosing the current reaction again toggles it off; choosing the other one moves a count
     * across. E.g. likes 5, dislikes 2, state like: setReaction("dislike") gives 4 and 3 with
     * state dislike, then setReaction("dislike") gives 4 and 2 with state none. An unknown string
     * changes no count but is still stored. A null argument throws NullPointerException when the
     * stored value is like, dislike or none.
     */
    public void setReaction(String reaction) {
        String last = getReaction();
        switch (last) {
            case "like":
                switch (reaction) {
                    case "dislike":
                        likesCount--;
                        dislikesCount++;
                        break;
                    case "like": {
                        likesCount--;
                        reaction = "none";
                    }
                    break;
                }
                break;
            case "dislike":
                switch (reaction) {
                    case "like":
                        likesCount++;
                        dislikesCount--;
                        break;
                    case "dislike":
                        dislikesCount--;
                        reaction = "none";
                        break;
                }
                break;
            case "none":
                switch (reaction) {
                    case "like":
                        likesCount++;
                        break;
                    case "dislike":
                        dislikesCount++;
                        break;
                }
                break;
        }
        this.reaction = reaction;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another Review with the same id; no other field is compared.
        if (obj instanceof Review) {
            if (obj == null) {
                return false;
            }
            return ((Review) obj).getId() == getId();
        }
        return false;
    }
}
