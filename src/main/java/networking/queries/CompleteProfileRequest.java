/*
 * Body that gives an account made through a social sign-in its e-mail and password.
 */
package networking.queries;

public class CompleteProfileRequest {
    public String email, password;
}
