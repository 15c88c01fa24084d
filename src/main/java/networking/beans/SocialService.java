/*
 * Groups influencer services under a social network title and picks a drawable resource for that
 * title.
 */
package networking.beans;

import com.alvorix.app.R;

import java.io.Serializable;
import java.util.ArrayList;

public class SocialService implements Serializable {

    String title;
    ArrayList<InfluencerService> services;

    public String getTitle() {
        return title;
    }

    public ArrayList<InfluencerService> getServices() {
        return services;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setServices(ArrayList<InfluencerService> services) {
        this.services = services;
    }

    /**
     * Lowercases the title first, so "Instagram" and "INSTAGRAM" both get the Instagram icon. A
     * null title gets the app's own social icon, while "other" and any unlisted title, such as
     * "blog", get the generic icon.
     */
    public int getIcon() {
        if (title == null)
            return R.drawable.alvorix_social;
        switch (title.toLowerCase()) {
            case "facebook":
                return R.drawable.blast_facebook;
            case "instagram":
                return R.drawable.blast_instagram;
            case "linkedin":
                return R.drawable.blast_linkedin;
            case "youtube":
                return R.drawable.blast_youtube;
            case "tiktok":
                return R.drawable.blast_tiktok;
            case "twitter":
                return R.drawable.blast_twitter;
            case "alvorix":
                return R.drawable.alvorix_social;
            case "other":
            default:
                return R.drawable.ic_blast_other;
        }
    }
}
