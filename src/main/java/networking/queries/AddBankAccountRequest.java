/*
 * Body that saves a bank account linked through the bank-link flow: the public token it answered
 * and the id of the account chosen.
 */
package networking.queries;

public class AddBankAccountRequest {
    String publicToken, accountId;

    public AddBankAccountRequest(String publicToken, String accountId) {
        this.publicToken = publicToken;
        this.accountId = accountId;
    }
}
