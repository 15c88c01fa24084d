/*
 * The code sent to claim a company page, with the company it belongs to.
 */
package networking.responses;

import java.io.Serializable;

public class VerificationCodeResponse implements Serializable {

    public String code;
    public Integer companyId;
    public String companyName;
}
