/*
 * Body of the sign-up call. The birthday is sent as the screen formats it.
 */
package networking.queries;

public class RegisterRequest {
    public String name, username, email, phone, gender, birthday, password, password_confirmation;
}
