package helpers;

import java.util.Calendar;

public class CreditCardValidator {
    /**
     * month 1-12
     * year expiry year
     */
    public static boolean isDateValid(int month, int year) {
        if(month < 1 || month > 12)
            return false;
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH)+1;

        if(year< curYear) //check if card has already expired
            return false;
        else if(year == curYear && month < curMonth) //if in the same year check month
            return false;
        else if(year > curYear+15) //reject dates more than 15 years ahead
            return false;
        return true;
    }

}
