/*
 * Keeps the signed-in user's session and settings in a Tray preferences module, one key per value,
 * through typed getters and setters that fall back to fixed defaults when a key is absent. Callers
 * share one instance from getInstance. isLoggedIn depends only on the stored access token. logout
 * deletes the session and per-user keys in one pass and leaves FIRST_LAUNCH and THEME untouched.
 */
package helpers;

import android.content.Context;

import java.util.TimeZone;

import net.grandcentrix.tray.TrayPreferences;

public class SharedPreferencesManager extends TrayPreferences {
    final String TAG = SharedPreferencesManager.class.getSimpleName();
    private static SharedPreferencesManager instance;
    private static final String MODULE = "AlvoRix";

    private final String USER_ID = "USER_ID";
    private final String USER_NAME = "USER_NAME";
    private final String USER_EMAIL = "USER_EMAIL";
    private final String VENUE_ID = "VENUE_ID";
    private final String TOKEN = "TOKEN";
    private final String REFRESH_TOKEN = "REFRESH_TOKEN";
    private final String THEME = "THEME";
    private final String USER_JSON = "USER_JSON";
    private final String AUTO_SYNC = "AUTO_SYNC";
    private final String UNITS = "UNITS";
    private final String BADGE = "BADGE";
    private final String GOOGLE_REFRESH_TOKEN = "GOOGLE_REFRESH_TOKEN";
    private final String FIRST_LAUNCH = "FIRST_LAUNCH";
    private final String TIMEZONE = "TIMEZONE";

    public SharedPreferencesManager(Context context) {
        // Opens the Tray module named by MODULE at version 1; a different module name would read a
        // separate, empty store.
        super(context, MODULE, 1);
    }

    /**
     * Built lazily from the application context so the shared instance does not hold an activity;
     * the context passed on later calls is ignored.
     */
    public static SharedPreferencesManager getInstance(Context context) {
        if (instance == null)
            instance = new SharedPreferencesManager(context.getApplicationContext());
        return instance;
    }

    public int getUserId() {
        return getInt(USER_ID, 0);
    }

    public void setUserId(int userId) {
        put(USER_ID, userId);
    }

    public String getUserName() {
        return getString(USER_NAME, null);
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public String getUserEmail() {
        return getString(USER_EMAIL, null);
    }

    public void setUserEmail(String userEmail) {
        put(USER_EMAIL, userEmail);
    }

    public String getVenueId() {
        return getString(VENUE_ID, null);
    }

    public void setVenueId(String venueId) {
        put(VENUE_ID, venueId);
    }

    /**
     * Goes only by whether an access token is stored; nothing here checks its expiry or validity.
     */
    public boolean isLoggedIn() {
        return getAccessToken() != null;
    }

    public String getAccessToken() {
        return getString(TOKEN, null);
    }

    public void setAccessToken(String token) {
        put(TOKEN, token);
    }

    public String getRefreshToken() {
        return getString(REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String refreshToken) {
        put(REFRESH_TOKEN, refreshToken);
    }

    public boolean getAutoSync() {
        return getBoolean(AUTO_SYNC, false);
    }

    public void setAutoSync(boolean autoSync) {
        put(AUTO_SYNC, autoSync);
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false) is
     * called; logout keeps this key.
     */
    public boolean isFirstLaunch() {
        return getBoolean(FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        put(FIRST_LAUNCH, firstLaunch);
    }

    /**
     * -1 marks an unset badge: with nothing stored, or -1 stored, this returns null, while a
     * stored 3 returns 3. The key is read twice, once for the test and once for the value.
     */
    public Integer getNotificationsBadge() {
        return getInt(BADGE, -1) == -1 ? null : getInt(BADGE, -1);
    }

    public void setNotificationsBadge(int badge) {
        put(BADGE, badge);
    }

    public String getGoogleRefreshToken() {
        return getString(GOOGLE_REFRESH_TOKEN, null);
    }

    public void setGoogleRefreshToken(String googleRefreshToken) {
        put(GOOGLE_REFRESH_TOKEN, googleRefreshToken);
    }

    public void setTimezone(String timezone) {
        put(TIMEZONE, timezone);
    }

    /**
     * Falls back to the device's default zone ID when none is saved, so after logout the device
     * zone comes back.
     */
    public String getTimezone() {
        return getString(TIMEZONE, TimeZone.getDefault().getID());
    }

    /**
     * Also removes USER_JSON and UNITS, which have no accessors here.
     */
    public void logout() {
        remove(TOKEN);
        remove(REFRESH_TOKEN);
        remove(USER_EMAIL);
        remove(USER_ID);
        remove(USER_NAME);
        remove(VENUE_ID);
        remove(AUTO_SYNC);
        remove(USER_JSON);
        remove(UNITS);
        remove(BADGE);
        remove(GOOGLE_REFRESH_TOKEN);
        remove(TIMEZONE);
    }

}
