/*
 * Checks CreditCardValidator.isDateValid against today's month and year: the month must be 1 to
 * 12, the date can be no earlier than the current month, and the year at most fifteen years ahead.
 */
package helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** The card payment screens refuse a card whose expiry this rule rejects. */
public class CreditCardValidatorTest {

    @Test
    public void expiryMustBeAValidMonthFromNowUpToFifteenYears() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to match card months 1 to 12.
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        assertTrue(CreditCardValidator.isDateValid(month, year));
        assertTrue(CreditCardValidator.isDateValid(1, year + 15));
        assertFalse(CreditCardValidator.isDateValid(1, year + 16));
        assertFalse(CreditCardValidator.isDateValid(12, year - 1));
        assertFalse(CreditCardValidator.isDateValid(0, year + 1));
        assertFalse(CreditCardValidator.isDateValid(13, year + 1));
        // In January the previous month falls in last year, which the year - 1 case already
        // covers, so this check is skipped.
        if (month > 1) assertFalse(CreditCardValidator.isDateValid(month - 1, year));
    }
}
