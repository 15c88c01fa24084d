/*
 * Body of a password change.
 */
package networking.queries;

public class UpdatePasswordRequest {
    public String oldPassword, newPassword, newPassword_confirmation;
}
