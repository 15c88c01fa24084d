/*
 * Plain unit tests, with no backend, of three input rules: EmailValidator.validate,
 * Utils.isValidPassword and CalendarHelper's date conversion, including what each does on empty,
 * null and malformed input.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import global.Helpers.Utils;

import org.junit.Test;

/**
 * The rules the sign-in, register, complete-account and contact forms check before calling the
 * backend: the e-mail form, the password rule, and the date strings the register form and the
 * list rows convert.
 */
public class FormRulesTest {

    @Test
    public void emailValidatorAcceptsOrdinaryAddressesOnly() {
        EmailValidator validator = new EmailValidator();
        assertTrue(validator.validate("lena@mail.test"));
        assertTrue(validator.validate("first.last+tag@sub.example.co"));
        // Spaces around the address are tolerated, so the input is trimmed before matching, while
        // a space inside the address is rejected.
        assertTrue(validator.validate("  padded@mail.test "));
        assertFalse(validator.validate("rosa@"));
        assertFalse(validator.validate("rosa@mail"));
        assertFalse(validator.validate("ro sa@mail.test"));
        // A leading dot in the local part and a hyphen at the start of the domain are both
        // refused.
        assertFalse(validator.validate(".rosa@mail.test"));
        assertFalse(validator.validate("rosa@-mail.test"));
        assertFalse(validator.validate(""));
        assertFalse(validator.validate(null));
    }

    @Test
    public void passwordNeedsEightCharactersWithALetterAndADigit() {
        // Eight characters is the minimum, and a letter and a digit are both needed: "secre12" has
        // only seven characters, "secretpass" lacks a digit and "12345678" lacks a letter.
        assertTrue(Utils.isValidPassword("secret123"));
        assertTrue(Utils.isValidPassword("1234567a"));
        assertFalse(Utils.isValidPassword("secre12"));
        assertFalse(Utils.isValidPassword("secretpass"));
        assertFalse(Utils.isValidPassword("12345678"));
        assertFalse(Utils.isValidPassword(null));
    }

    @Test
    public void datesAreRewrittenStrictlyAndUnreadableOnesGiveNull() {
        // The input is parsed with the first pattern and written with the second, so 2024-02-03
        // 10:20:30 becomes 02/03/24 and the time is dropped.
        assertEquals("02/03/24", CalendarHelper.reformatDateString("2024-02-03 10:20:30", "yyyy-MM-dd HH:mm:ss", "MM/dd/yy"));
        assertEquals("1991-03-04", CalendarHelper.reformatDateString("03/04/1991", "MM/dd/yyyy", "yyyy-MM-dd"));
        // February 30 gives null rather than rolling over to March 1, so parsing is strict. Text
        // that does not fit the input pattern also gives null.
        assertNull(CalendarHelper.reformatDateString("2024-02-30 10:20:30", "yyyy-MM-dd HH:mm:ss", "MM/dd/yy"));
        assertNull(CalendarHelper.reformatDateString("03/04/1991", "yyyy-MM-dd", "MM/dd/yy"));
        assertNull(CalendarHelper.reformatDateString(null, "yyyy-MM-dd", "MM/dd/yy"));
        assertNull(CalendarHelper.stringToDate("yesterday", "yyyy-MM-dd"));
    }
}
