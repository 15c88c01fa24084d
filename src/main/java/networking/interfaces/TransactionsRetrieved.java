/*
 * Single-method callback taking a list of transactions, a success flag and an error string; the
 * list is typed as ArrayList and carries no paging data.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Transaction;

public interface TransactionsRetrieved {
    void onTransactionsRetrieved(ArrayList<Transaction> transactions, boolean isRetrieveSuccessful, String error);
}
