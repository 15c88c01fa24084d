/*
 * Stand-in for the app's REST backend (see BackendServer): the fixed lists it starts with
 * (credit packages, company categories, industries, influencer titles).
 */
package backend;

import com.google.gson.JsonObject;

final class Seed {
    static final String[] INDUSTRIES = {"Automotive", "Beauty & Cosmetics", "Education", "Fashion", "Finance",
            "Food & Beverage", "Health & Fitness", "Hospitality", "Real Estate", "Retail", "Technology", "Travel"};
    static final String[] INFLUENCER_TITLES = {"Blogger", "Content Creator", "Photographer", "Podcaster",
            "Reviewer", "Vlogger", "YouTuber"};
    static final String[][] CATEGORIES = {
            {"Food & Drink", "Restaurant", "Cafe", "Bakery", "Bar"},
            {"Shopping", "Clothing", "Electronics", "Grocery", "Furniture"},
            {"Services", "Cleaning", "Plumbing", "Legal", "Accounting"},
            {"Health", "Dentist", "Clinic", "Gym", "Pharmacy"},
            {"Travel", "Hotel", "Airline", "Car Rental", "Tour Operator"}};
    static final String[] COMPANY_TYPES = {"Private", "Public", "Non-profit", "Government"};

    static void fill(Db db) {
        // type = which balance the package fills; price is per credit.
        db.insert("packages", Json.obj("name", "Emails", "type", "emails", "price", 0.01, "minimum", 500,
                "maximum", 100000, "recommended", 5000, "emailCount", 1, "smsCount", 0));
        db.insert("packages", Json.obj("name", "SMS", "type", "sms", "price", 0.05, "minimum", 100,
                "maximum", 20000, "recommended", 1000, "emailCount", 0, "smsCount", 1));
        db.insert("packages", Json.obj("name", "Contact Sync", "type", "sync", "price", 0.1, "minimum", 50,
                "maximum", 10000, "recommended", 500, "emailCount", 0, "smsCount", 0));
        for (String[] c : CATEGORIES) {
            JsonObject row = Json.obj("name", c[0]);
            java.util.List<String> subs = new java.util.ArrayList<>();
            for (int i = 1; i < c.length; i++) subs.add(c[i]);
            row.add("subCategories", Json.strings(subs));
            db.insert("categories", row);
        }
        for (String t : COMPANY_TYPES) db.insert("companyTypes", Json.obj("title", t));
        for (String t : INDUSTRIES) db.insert("industries", Json.obj("title", t));
    }
}
