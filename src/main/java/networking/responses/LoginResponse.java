/*
 * The tokens handed out at sign-in, and the step the account still has to take ("complete_user_info").
 */
package networking.responses;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public String accessToken;
    public String refreshToken;
    public String action;
}
