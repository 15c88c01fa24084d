/*
 * Body that links a PayPal account. No code builds it yet, so it declares no fields.
 */
package networking.queries;

public class LinkPayPalRequest {
}
