/*
 * Body that asks for a password-reset e-mail.
 */
package networking.queries;

public class ForgotPasswordRequest {
    public String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
