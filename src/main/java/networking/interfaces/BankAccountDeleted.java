/*
 * Callback reporting deletion of the bank account with the given id, with error details.
 */
package networking.interfaces;

public interface BankAccountDeleted {
    public void onBankAccountDeleted(int accountId, boolean isError, String error);
}
