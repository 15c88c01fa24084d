/*
 * Carries an integer event code plus a string-keyed map of extra values, so one part of the app
 * can post a change notice and listeners can switch on the code and read optional payload entries.
 * Senders create it with a code and add entries with put; receivers read them with get or
 * containsKey. The Key class holds shared key names so both sides spell them the same way.
 */
package networking.beans;

import java.util.HashMap;

public class MessageEvent {

    /**
     * Codes run 0 to 44 and then jump to 47, leaving 45 and 46 unassigned, so a new code has to be
     * checked against every existing value to stay unique.
     */
    public static final int USER_UPDATED = 0;
    public static final int REFRESH_BALANCE = 1;
    public static final int REFRESH_MY_BRANDS = 2;
    public static final int COMPANY_UPDATED = 3;
    public static final int PROPOSITIONS_UPDATED = 4;
    public static final int PROPOSITION_DELETED = 5;
    public static final int CONTACTS_LIST_DELETED = 6;
    public static final int CONTACTS_LISTS_UPDATED = 7;
    public static final int CONTACT_DELETED = 8;
    public static final int DUPLICATE_CAMPAIGN = 9;
    public static final int REVIEW_UPDATED = 10;
    public static final int FOLLOWER_BLOCKED = 11;
    public static final int FOLLOWER_UNBLOCKED = 12;
    public static final int FOLLOWER_UNFOLLOWED = 13;
    public static final int NOTIFICATION_BADGE_UPDATED = 14;
    public static final int COMPANY_REVIEWS_UPDATED = 15;
    public static final int COMPANY_REVIEWS_COUNT = 16;
    public static final int REVIEW_ADDED = 17;
    public static final int REFRESH_FOUNDERS = 18;
    public static final int CONVERSATION_UPDATED = 19;
    public static final int SUBSCRIBER_REMOVED = 20;
    public static final int REFRESH_NOTIFICATIONS_UNREAD = 21;
    public static final int REFRESH_CONTACTS = 22;
    public static final int REFRESH_MESSAGES_UNREAD = 23;
    public static final int REFRESH_MY_FOLLOWERS = 24;
    public static final int REFRESH_MY_FOLLOWINGS = 25;
    public static final int FOLLOWER_UPDATED = 26;
    public static final int REFRESH_REPRESENTATIVES = 27;
    public static final int REPRESENTATIVE_REMOVED = 28;
    public static final int REVIEW_DELETED = 29;
    public static final int PROMOTE_REQUEST_UPDATED = 30;
    public static final int PROMOTION_TEMPLATE_SELCETED = 31;
    public static final int REFRESH_COMPANY_NOTIFICATIONS_UNREAD = 32;
    public static final int COMPANY_CREATED = 33;
    public static final int REFRESH_CONTACTS_LISTS = 34;
    public static final int REPRESENTATIVE_UPDATED = 35;
    public static final int REPRESENTATIVE_ADDED = 36;
    public static final int PAYMENT_SUCCESS = 37;
    public static final int REFRESH_CAMPAIGN_HISTORY = 38;
    public static final int CAMPAIGN_OFFER_ADDED = 39;
    public static final int CAMPAIGN_OFFER_UPDATED = 40;
    public static final int NEW_MESSAGE = 41;
    public static final int NUMBER_BOUGHT = 42;
    public static final int REFRESH_CAMPAIGN_CONVERSATIONS = 43;
    public static final int CONTACTS_CATEGORY_DELETED = 44;
    public static final int CONTACTS_LIST_CREATED = 47;

    /**
     * Set only in the constructor and never changed after, since there is no setter.
     */
    int code;
    /**
     * Starts empty; put replaces any earlier value stored under the same key.
     */
    HashMap<String, Object> bundle = new HashMap<>();

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void put(String key, Object object) {
        bundle.put(key, object);
    }

    public Object get(String key) {
        return get(key, null);
    }

    /**
     * Checks containsKey rather than testing for null, so a key stored with a null value returns
     * null, not the default: after put("COUNT", null), get("COUNT", 5) yields null, while
     * get("ID", 5) on an absent key yields 5.
     */
    public Object get(String key, Object defaultValue) {
        if (containsKey(key))
            return bundle.get(key);
        return defaultValue;
    }

    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    /**
     * Returns the event's own map, not a copy, so changes made through it show up in later get
     * calls.
     */
    public HashMap<String, Object> getBundle() {
        return this.bundle;
    }

    public static class Key {
        public static final String ITEM = "ITEM";
        public static final String COUNT = "COUNT";
        public static final String COMPANY = "COMPANY";
        public static final String ID = "ID";
        public static final String REFRESH_UI = "REFRESH_UI";
    }
}
