/*
 * The follow state after a toggle and the company's new follower count.
 */
package networking.responses;

import java.io.Serializable;

public class ToggleFollowResponse implements Serializable {

    public boolean follow;
    public int followersCount;
}
