/*
 * Stand-in for the outside library CountryCodePicker (com.rilixtech.widget.countrycodepicker),
 * which no registry reachable here serves. Written from the app's calls only: a view that keeps
 * the selected country (shown as flag and dialling code; a tap opens a list to pick another),
 * reads the national number from a registered TextView, checks it against the country's number
 * lengths and gives the full number in international form.
 */
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends LinearLayout {

    /** A country: ISO code, name, dialling code, national number lengths and trunk prefix. */
    private static final class Country {
        final String nameCode;
        final String name;
        final String phoneCode;
        final int minLength;
        final int maxLength;
        final String trunkPrefix;

        Country(String nameCode, String name, String phoneCode, int minLength, int maxLength, String trunkPrefix) {
            this.nameCode = nameCode;
            this.name = name;
            this.phoneCode = phoneCode;
            this.minLength = minLength;
            this.maxLength = maxLength;
            this.trunkPrefix = trunkPrefix;
        }

        String flag() {
            StringBuilder sb = new StringBuilder();
            for (char c : nameCode.toCharArray())
                sb.appendCodePoint(0x1F1E6 + (c - 'A'));
            return sb.toString();
        }
    }

    /**
     * Only the countries in this short fixed list can be picked or recognised here, unlike the
     * library, whose list covers the world's countries.
     */
    private static final Country[] COUNTRIES = {
            new Country("US", "United States", "1", 10, 10, "1"),
            new Country("CA", "Canada", "1", 10, 10, "1"),
            new Country("MX", "Mexico", "52", 10, 10, ""),
            new Country("BR", "Brazil", "55", 10, 11, "0"),
            new Country("AR", "Argentina", "54", 10, 11, "0"),
            new Country("CL", "Chile", "56", 9, 9, ""),
            new Country("CO", "Colombia", "57", 10, 10, ""),
            new Country("PE", "Peru", "51", 8, 9, "0"),
            new Country("VE", "Venezuela", "58", 10, 10, "0"),
            new Country("GB", "United Kingdom", "44", 9, 10, "0"),
            new Country("IE", "Ireland", "353", 7, 9, "0"),
            new Country("FR", "France", "33", 9, 9, "0"),
            new Country("DE", "Germany", "49", 6, 13, "0"),
            new Country("ES", "Spain", "34", 9, 9, ""),
            new Country("IT", "Italy", "39", 6, 11, ""),
            new Country("PT", "Portugal", "351", 9, 9, ""),
            new Country("NL", "Netherlands", "31", 9, 9, "0"),
            new Country("BE", "Belgium", "32", 8, 9, "0"),
            new Country("LU", "Luxembourg", "352", 4, 11, ""),
            new Country("CH", "Switzerland", "41", 9, 9, "0"),
            new Country("AT", "Austria", "43", 4, 13, "0"),
            new Country("SE", "Sweden", "46", 7, 10, "0"),
            new Country("NO", "Norway", "47", 8, 8, ""),
            new Country("DK", "Denmark", "45", 8, 8, ""),
            new Country("FI", "Finland", "358", 5, 12, "0"),
            new Country("IS", "Iceland", "354", 7, 7, ""),
            new Country("EE", "Estonia", "372", 7, 8, ""),
            new Country("LV", "Latvia", "371", 8, 8, ""),
            new Country("LT", "Lithuania", "370", 8, 8, "8"),
            new Country("PL", "Poland", "48", 9, 9, ""),
            new Country("CZ", "Czech Republic", "420", 9, 9, ""),
            new Country("SK", "Slovakia", "421", 9, 9, "0"),
            new Country("HU", "Hungary", "36", 8, 9, "06"),
            new Country("RO", "Romania", "40", 9, 9, "0"),
            new Country("BG", "Bulgaria", "359", 7, 9, "0"),
            new Country("HR", "Croatia", "385", 8, 9, "0"),
            new Country("SI", "Slovenia", "386", 8, 8, "0"),
            new Country("RS", "Serbia", "381", 8, 9, "0"),
            new Country("GR", "Greece", "30", 10, 10, ""),
            new Country("CY", "Cyprus", "357", 8, 8, ""),
            new Country("MT", "Malta", "356", 8, 8, ""),
            new Country("TR", "Turkey", "90", 10, 10, "0"),
            new Country("RU", "Russia", "7", 10, 10, "8"),
            new Country("UA", "Ukraine", "380", 9, 9, "0"),
            new Country("IL", "Israel", "972", 8, 9, "0"),
            new Country("LB", "Lebanon", "961", 7, 8, "0"),
            new Country("JO", "Jordan", "962", 8, 9, "0"),
            new Country("SA", "Saudi Arabia", "966", 8, 9, "0"),
            new Country("AE", "United Arab Emirates", "971", 8, 9, "0"),
            new Country("QA", "Qatar", "974", 8, 8, ""),
            new Country("KW", "Kuwait", "965", 8, 8, ""),
            new Country("EG", "Egypt", "20", 9, 10, "0"),
            new Country("MA", "Morocco", "212", 9, 9, "0"),
            new Country("NG", "Nigeria", "234", 8, 10, "0"),
            new Country("KE", "Kenya", "254", 9, 9, "0"),
            new Country("ZA", "South Africa", "27", 9, 9, "0"),
            new Country("IN", "India", "91", 10, 10, "0"),
            new Country("PK", "Pakistan", "92", 9, 10, "0"),
            new Country("BD", "Bangladesh", "880", 8, 10, "0"),
            new Country("CN", "China", "86", 9, 11, "0"),
            new Country("JP", "Japan", "81", 9, 10, "0"),
            new Country("KR", "South Korea", "82", 8, 10, "0"),
            new Country("TW", "Taiwan", "886", 8, 9, "0"),
            new Country("HK", "Hong Kong", "852", 8, 8, ""),
            new Country("SG", "Singapore", "65", 8, 8, ""),
            new Country("MY", "Malaysia", "60", 8, 10, "0"),
            new Country("TH", "Thailand", "66", 8, 9, "0"),
            new Country("VN", "Vietnam", "84", 9, 10, "0"),
            new Country("PH", "Philippines", "63", 8, 10, "0"),
            new Country("ID", "Indonesia", "62", 8, 12, "0"),
            new Country("AU", "Australia", "61", 9, 9, "0"),
            new Country("NZ", "New Zealand", "64", 8, 10, "0"),
    };

    private Country selected = COUNTRIES[0];
    private TextView phoneNumberView;
    /** The national number when no TextView is registered. */
    private String storedNumber = "";
    private final TextView label;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryList();
            }
        });
        showSelected();
    }

    private void showSelected() {
        label.setText(selected.flag() + " +" + selected.phoneCode);
    }

    private void showCountryList() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++)
            names[i] = COUNTRIES[i].flag() + " " + COUNTRIES[i].name + " (+" + COUNTRIES[i].phoneCode + ")";
        new AlertDialog.Builder(getContext())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = COUNTRIES[which];
                        showSelected();
                    }
                })
                .show();
    }

    /** The TextView the user types the national number into. */
    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberView = textView;
        if (!storedNumber.isEmpty() && textView.getText().length() == 0)
            textView.setText(storedNumber);
    }

    /** Selects the country with this ISO code (e.g. "US"), ignoring case; unknown codes are ignored. */
    public void setCountryForNameCode(String nameCode) {
        Country country = byNameCode(nameCode);
        if (country != null) {
            selected = country;
            showSelected();
        }
    }

    /**
     * Takes a full number: with a leading "+" (or "00") the country is found from its dialling
     * code and the rest becomes the national number; without one the whole is the national number.
     */
    public void setFullNumber(String fullNumber) {
        String national = "";
        if (fullNumber != null) {
            String number = fullNumber.trim();
            if (number.startsWith("+") || number.startsWith("00")) {
                String digits = digitsOf(number.startsWith("+") ? number.substring(1) : number.substring(2));
                Country country = byDialledDigits(digits);
                if (country != null) {
                    selected = country;
                    showSelected();
                    national = digits.substring(country.phoneCode.length());
                } else {
                    national = digits;
                }
            } else {
                national = number;
            }
        }
        storedNumber = national;
        if (phoneNumberView != null)
            phoneNumberView.setText(national);
    }

    /** "+", the dialling code and the national number's digits (trunk prefix dropped). */
    public String getRawFullNumberWithPlus() {
        String text = currentText();
        if (text.startsWith("+"))
            return "+" + digitsOf(text);
        return "+" + selected.phoneCode + significantNumber(selected, text);
    }

    /** True when the typed number holds only phone characters and has a length the country uses. */
    public boolean isValid() {
        // Only the characters, the digit count against this list's lengths and a leading 0 are
        // checked here, unlike the library, which parses the number with libphonenumber and asks
        // it whether the number is valid.
        String text = currentText();
        if (text.isEmpty() || !text.matches("\\+?[0-9 ()\\-./]+"))
            return false;
        Country country = selected;
        String significant;
        if (text.startsWith("+")) {
            String digits = digitsOf(text);
            country = byDialledDigits(digits);
            if (country == null)
                return false;
            significant = digits.substring(country.phoneCode.length());
        } else {
            significant = significantNumber(country, text);
        }
        return significant.length() >= country.minLength && significant.length() <= country.maxLength
                && !significant.startsWith("0");
    }

    private String currentText() {
        return (phoneNumberView != null ? phoneNumberView.getText().toString() : storedNumber).trim();
    }

    private static String significantNumber(Country country, String national) {
        String digits = digitsOf(national);
        if (!country.trunkPrefix.isEmpty() && digits.startsWith(country.trunkPrefix)
                && digits.length() - country.trunkPrefix.length() >= country.minLength)
            digits = digits.substring(country.trunkPrefix.length());
        return digits;
    }

    private static String digitsOf(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static Country byNameCode(String nameCode) {
        if (nameCode == null)
            return null;
        String code = nameCode.trim().toUpperCase(Locale.US);
        for (Country c : COUNTRIES)
            if (c.nameCode.equals(code))
                return c;
        return null;
    }

    /** The country whose dialling code starts the digits; the selected one wins a shared code. */
    private Country byDialledDigits(String digits) {
        if (digits.startsWith(selected.phoneCode))
            return selected;
        for (int len = 3; len >= 1; len--) {
            if (digits.length() < len)
                continue;
            String prefix = digits.substring(0, len);
            for (Country c : COUNTRIES)
                if (c.phoneCode.equals(prefix))
                    return c;
        }
        return null;
    }
}
