package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.UserProfile.UserProfileActivity;

import networking.beans.Notification;

/**
 * Opens the screen a tapped notification leads to, chosen by the type of its owner: a company's
 * notification opens that company's page; a user's notification opens the profile of the person
 * it is about (by username), or the owner's own profile when it names nobody.
 */
public class NotificationsHelper {

    public static final String OWNER_USER = "user";
    public static final String OWNER_COMPANY = "company";

    private NotificationsHelper() {
    }

    public static void redirectTo(Context context, Notification notification, String ownerType, int ownerId) {
        if (context == null || ownerType == null) {
            return;
        }
        Intent intent;
        if (OWNER_COMPANY.equalsIgnoreCase(ownerType)) {
            intent = new Intent(context, HomeActivity.class);
            intent.putExtra(HomeActivity.COMPANY_ID, ownerId);
        } else if (OWNER_USER.equalsIgnoreCase(ownerType)) {
            intent = new Intent(context, UserProfileActivity.class);
            String username = notification != null ? notification.getUsername() : null;
            if (username != null && !username.isEmpty()) {
                intent.putExtra(UserProfileActivity.PERMALINK, username);
            } else {
                intent.putExtra(UserProfileActivity.USER_ID, ownerId);
            }
        } else {
            CLog.e("NotificationsHelper", "Unknown notification owner type: " + ownerType);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
