/*
 * Body of the sign-in call: the account's e-mail and password.
 */
package networking.queries;

public class LoginRequest {
    public String email;
    public String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
