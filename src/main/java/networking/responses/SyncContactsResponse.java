/*
 * The id of the sync job the server started.
 */
package networking.responses;

import java.io.Serializable;

public class SyncContactsResponse implements Serializable {

    public Integer id;
}
