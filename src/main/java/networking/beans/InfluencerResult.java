/*
 * Holds one result entry with name, image, username, industry, country and a Followers object.
 */
package networking.beans;

import java.io.Serializable;

public class InfluencerResult implements Serializable {
    String name,image,username,industry,country;
    Followers followers;

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Creates and keeps an empty Followers when none was parsed, so callers never get null.
     */
    public Followers getFollowers() {
        if(followers==null){
            followers=new Followers();
        }
        return followers;
    }
}
