/*
 * Follower counts on each social network, as display text (e.g. "12K").
 */
package networking.beans;

import java.io.Serializable;

public class Followers implements Serializable {
    String facebook, twitter, instagram, linkedin;

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }
}
