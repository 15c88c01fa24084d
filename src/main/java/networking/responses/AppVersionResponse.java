/*
 * Whether a newer version exists and whether the installed one may still be used.
 */
package networking.responses;

import java.io.Serializable;

public class AppVersionResponse implements Serializable {

    public boolean updateAvailable;
    public boolean supported;
}
