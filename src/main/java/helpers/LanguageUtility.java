package helpers;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The list of languages a user can pick (for a contact or an influencer search): every ISO 639
 * language the platform knows, by its English name, sorted and without repeats.
 */
public class LanguageUtility {

    private LanguageUtility() {
    }

    public static ArrayList<String> getLanguages(Context context) {
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (String code : Locale.getISOLanguages()) {
            String name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
            // Codes the platform has no name for come back as the code itself
            if (name != null && !name.isEmpty() && !name.equalsIgnoreCase(code)) {
                names.add(name);
            }
        }
        return new ArrayList<>(names);
    }
}
