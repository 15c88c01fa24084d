/*
 * Callback returning a moved contact, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Contact;

public interface ContactMoved {
    public void onContactMoved(Contact item, boolean isError, String error);
}
