/*
 * Single-method callback taking a phone number, a boxed code length, a country code, a success
 * flag and an error string.
 */
package networking.interfaces;

public interface VerificationCodeSent {
    void onVerificationCodeSent(String phoneNumber, Integer codeLength, String countryCode, boolean isSendSuccessful, String error);
}
