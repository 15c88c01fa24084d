/*
 * Turns social profile input, either a bare handle or a pasted URL, into two forms: a full https
 * link for opening and a shorter display text without a scheme. Each service has a pair of methods
 * built the same way, differing only in the path prefix they look for, such as an /in/ segment or
 * an @ before the handle. All methods are static and keep no state.
 */
package helpers;

public class SocialHelper {

    //FACEBOOK FULL
    public static String getFacebookLink(String link) {
        // Null input gives an empty string instead of a link.
        if (link == null) return "";

        String returnLink = link.trim()
                .replace("www.", "");

        // Removing the prefix leaves only the handle part; if nothing is left, the input was blank
        // or just the prefix, and no link is built.
        String justLink = returnLink
                .replace("facebook.com/", "");

        if (justLink.isEmpty()) return "";
        else {
            if (!returnLink.contains("facebook.com/"))
                returnLink = "facebook.com/" + returnLink;

            if (!returnLink.startsWith("https://") && !returnLink.startsWith("http://"))
                returnLink = "https://" + returnLink;

            return returnLink;
        }
    }


    //TWITTER FULL
    public static String getTwitterLink(String link) {
        // Same steps as getFacebookLink, with this service's prefix.
        if (link == null) return "";

        String returnLink = link.trim()
                .replace("www.", "");

        String justLink = returnLink
                .replace("twitter.com/", "");

        if (justLink.isEmpty()) return "";
        else {
            if (!returnLink.contains("twitter.com/"))
                returnLink = "twitter.com/" + returnLink;

            if (!returnLink.startsWith("https://") && !returnLink.startsWith("http://"))
                returnLink = "https://" + returnLink;


            return returnLink;
        }
    }


    //INSTAGRAM FULL
    public static String getInstagramLink(String link) {
        // Same steps as getFacebookLink, with this service's prefix.
        if (link == null) return "";

        String returnLink = link.trim()
                .replace("www.", "");

        String justLink = returnLink
                .replace("instagram.com/", "");

        if (justLink.isEmpty()) return "";
        else {
            if (!returnLink.contains("instagram.com/"))
                returnLink = "instagram.com/" + returnLink;

            if (!returnLink.startsWith("https://") && !returnLink.startsWith("http://"))
                returnLink = "https://" + returnLink;


            return returnLink;
        }
    }


    //LINKEDIN FULL
    public static String getLinkedinLink(String link) {
        if (link == null) return "";

        String returnLink = link.trim()
                .replace("www.", "");

        // The prefix includes the /in/ segment, so removing it leaves just the profile handle for
        // the emptiness test.
        String justLink = returnLink
                .replace("linkedin.com/in/", "");

        if (justLink.isEmpty()) return "";
        else {
            if (!returnLink.contains("linkedin.com/in/"))
                returnLink = "linkedin.com/in/" + returnLink;

            if (!returnLink.startsWith("https://") && !returnLink.startsWith("http://"))
                returnLink = "https://" + returnLink;

            return returnLink;
        }
    }


    //TIKTOK FULL
    public static String getTiktokLink(String link) {
        if (link == null) return "";

        String returnLink = link.trim()
                .replace("www.", "");

        // The prefix ends in @, which lands before a bare handle, so abc becomes the prefix ending
        // in @abc.
        String justLink = returnLink
                .replace("tiktok.com/@", "");

        if (justLink.isEmpty()) return "";
        else {
            if (!returnLink.contains("tiktok.com/@"))
                returnLink = "tiktok.com/@" + returnLink;

            if (!returnLink.startsWith("https://") && !returnLink.startsWith("http://"))
                returnLink = "https://" + returnLink;

            return returnLink;
        }
    }


    //YOUTUBE FULL
    public static String getYoutubeLink(String link) {
        if (link == null) return "";

        String returnLink = link.trim()
                .replace("www.", "");

        // The prefix ends in the channel/ path, so a bare value is placed as a channel id under
        // it.
        String justLink = returnLink
                .replace("youtube.com/channel/", "");

        if (justLink.isEmpty()) return "";
        else {
            if (!returnLink.contains("youtube.com/channel/"))
                returnLink = "youtube.com/channel/" + returnLink;

            if (!returnLink.startsWith("https://") && !returnLink.startsWith("http://"))
                returnLink = "https://" + returnLink;

            return returnLink;
        }
    }


    //APP PROFILE FULL
    public static String getAlvoRixLink(String link) {
        if (link == null) return "";

        String returnLink = link.trim()
                .replace("www.", "");

        // Same steps for the app's own profile pages, whose prefix ends in /u/.
        String justLink = returnLink
                .replace("dev.profiles.example/u/", "");

        if (justLink.isEmpty()) return "";
        else {
            if (!returnLink.contains("dev.profiles.example/u/"))
                returnLink = "dev.profiles.example/u/" + returnLink;

            if (!returnLink.startsWith("https://") && !returnLink.startsWith("http://"))
                returnLink = "https://" + returnLink;

            return returnLink;
        }
    }


    //FACEBOOK DISPLAY
    public static String getFacebookDisplayLink(String link) {
        if (link == null) return "facebook.com/";
        else if (link.contains("facebook.com/")) return link.replace("https://", "").replace("www.", "");
        else return "facebook.com/" + link;
    }


    //TWITTER DISPLAY
    public static String getTwitterDisplayLink(String link) {
        // Same rules as getFacebookDisplayLink, with this service's prefix.
        if (link == null) return "twitter.com/";
        else if (link.contains("twitter.com/")) return link.replace("https://", "").replace("www.", "");
        else return "twitter.com/" + link;
    }


    //INSTAGRAM DISPLAY
    public static String getInstagramDisplayLink(String link) {
        // Same rules as getFacebookDisplayLink, with this service's prefix.
        if (link == null) return "instagram.com/";
        else if (link.contains("instagram.com/")) return link.replace("https://", "").replace("www.", "");
        else return "instagram.com/" + link;
    }


    //LINKEDIN DISPLAY
    public static String getLinkedinDisplayLink(String link) {
        // Same rules as getFacebookDisplayLink; the /in/ segment is part of the prefix that is
        // tested and prepended.
        if (link == null) return "linkedin.com/in/";
        else if (link.contains("linkedin.com/in/")) return link.replace("https://", "").replace("www.", "");
        else return "linkedin.com/in/" + link;
    }


    //TIKTOK DISPLAY
    public static String getTiktokDisplayLink(String link) {
        // Same rules as getFacebookDisplayLink; the prepended prefix ends in @, so a bare handle
        // shows right after it.
        if (link == null) return "tiktok.com/@";
        else if (link.contains("tiktok.com/@")) return link.replace("https://", "").replace("www.", "");
        else return "tiktok.com/@" + link;
    }


    //YOUTUBE DISPLAY
    public static String getYoutubeDisplayLink(String link) {
        // Same rules as getFacebookDisplayLink, with the channel/ path as part of the prefix.
        if (link == null) return "youtube.com/channel/";
        else if (link.contains("youtube.com/channel/")) return link.replace("https://", "").replace("www.", "");
        else return "youtube.com/channel/" + link;
    }


    //APP PROFILE DISPLAY
    public static String getAlvoRixDisplayLink(String link) {
        // Same rules as getFacebookDisplayLink, with the app profile prefix ending in /u/.
        if (link == null) return "dev.profiles.example/u/";
        else if (link.contains("dev.profiles.example/u/")) return link.replace("https://", "").replace("www.", "");
        else return "dev.profiles.example/u/" + link;
    }

}
