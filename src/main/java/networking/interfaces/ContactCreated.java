/*
 * Callback returning a newly created contact, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Contact;

public interface ContactCreated {
    public void onContactCreated(Contact item, boolean isError, String error);
}
