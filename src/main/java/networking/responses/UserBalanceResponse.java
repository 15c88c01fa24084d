/*
 * The credit balances of the user, or the credits a campaign needs.
 */
package networking.responses;

import java.io.Serializable;

public class UserBalanceResponse implements Serializable {

    public Integer emails;
    public Integer sms;
    public Integer sync;
}
