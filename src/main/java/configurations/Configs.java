package configurations;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * App-wide settings.
 */
public class Configs {

    /**
     * Facebook permissions asked for when a company links its Facebook page (read the pages the
     * user manages and publish to them).
     */
    public static final List<String> FACEBOOK_PAGES_PERMISSIONS = Collections.unmodifiableList(Arrays.asList(
            "pages_show_list",
            "pages_read_engagement",
            "pages_manage_posts"));

    private Configs() {
    }
}
