/*
 * Body that connects a PayPal account. No code builds it yet, so it declares no fields.
 */
package networking.queries;

public class ConnectPayPalRequest {
}
