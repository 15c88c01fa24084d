/*
 * Callback reporting whether adding a bank account failed, with an error message.
 */
package networking.interfaces;

public interface BankAccountAdded {
    public void onBankAccountAdded(boolean isError, String error);
}
