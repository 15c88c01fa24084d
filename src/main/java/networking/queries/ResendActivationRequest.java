/*
 * Body that asks for the activation e-mail again. The screen sends the account's e-mail and
 * password (the same pair whose sign-in was refused as unverified), so the server can tell the
 * request comes from the account's owner.
 */
package networking.queries;

public class ResendActivationRequest {
    public String email;
    public String password;

    public ResendActivationRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
