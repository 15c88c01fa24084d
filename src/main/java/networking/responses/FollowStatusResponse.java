/*
 * Whether the user follows the company.
 */
package networking.responses;

import java.io.Serializable;

public class FollowStatusResponse implements Serializable {

    public boolean isFollowing;
}
