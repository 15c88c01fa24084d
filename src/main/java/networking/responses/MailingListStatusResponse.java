/*
 * Whether the user joined the company's mailing list.
 */
package networking.responses;

import java.io.Serializable;

public class MailingListStatusResponse implements Serializable {

    public boolean joined;
}
