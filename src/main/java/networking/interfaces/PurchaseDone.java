/*
 * Single-method callback taking integer type, quantity and balance, a purchase success flag and an
 * error string.
 */
package networking.interfaces;

public interface PurchaseDone {
    void onPurchaseDone(int type, int quantity, int balance, boolean isBuySuccessful, String error);
}
