/*
 * Body of a profile update. Fields left null are sent as absent (Gson leaves out nulls), so a
 * screen sets only what it changes. image is a Base64 JPEG.
 */
package networking.queries;

public class UpdateUserRequest {
    public String name, username, email, phone, gender, image, status, status_color;
    public String facebook, twitter, instagram, linkedin, alvorix;
}
