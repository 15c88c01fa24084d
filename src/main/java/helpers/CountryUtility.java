/*
 * Reads the country list from the bundled countries_states.json asset with Gson, giving each
 * Country an ISO code, a name and its states. CountryComparator orders countries by name using
 * locale collation.
 */
package helpers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import global.Helpers.Utils;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

public class CountryUtility {


    public static class Country {
        private String name;
        /**
         * Gson fills this from the JSON key "iso2".
         */
        @SerializedName("iso2")
        private String code;
        private ArrayList<String> states = new ArrayList<>();

        /**
         * Gson can build instances through this constructor, so states starts as an empty list
         * unless the JSON supplies one.
         */
        public Country() {

        }

        @Override
        public String toString() {
            // Yields, for example, "FR - FRANCE".
            return code + " - " + name.toUpperCase();
        }

        public String getCode() {

            return code;
        }

        public String getName() {

            return name;
        }

        public ArrayList<String> getStates() {
            if (states == null) {
                states = new ArrayList<>(); // JSON entries may lack the states list
            }
            return states;
        }
    }

    private static final String TAG = "CountryHelper";
    /**
     * Any exception while loading or parsing is logged and the initial empty list is returned.
     */
    public static ArrayList<Country> getCountries(Context context) {
        ArrayList<Country> countries = new ArrayList<>();

        try {
            String jsonInStdLibFormat = Utils.loadJSONFromAsset(context, "countries_states.json");
            Type type = new TypeToken<ArrayList<Country>>() {
            }.getType();
            countries = new Gson().fromJson(jsonInStdLibFormat, type);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return countries;
    }
    private static class CountryComparator implements Comparator<Country> {
        private Comparator<Object> comparator;

        CountryComparator() {
            // Collator compares by the default locale's rules, so accented names sort near their
            // plain letters rather than by raw character code.
            comparator = Collator.getInstance();
        }

        @Override
        public int compare(Country c1, Country c2) {
            return comparator.compare(c1.name, c2.name);
        }
    }


}
