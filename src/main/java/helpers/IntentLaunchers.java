package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts other apps: the browser, the phone dialer, the store page of this app, an e-mail
 * composer and the share sheet.
 */
public class IntentLaunchers {

    private IntentLaunchers() {
    }

    /** Opens {@code url} in the browser; a link without a scheme is opened as http. */
    public static void openBrowserActivity(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return;
        }
        String link = url.trim();
        if (!link.matches("^[A-Za-z][A-Za-z0-9+.-]*://.*")) {
            link = "http://" + link;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void openDialScreen(Context context, String phone) {
        if (context == null || phone == null) {
            return;
        }
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone.trim()))));
    }

    /** Opens this app's page in the store app, or on the store's web site when no store app is there. */
    public static void openGooglePlayPage(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        start(context, intent);
    }

    public static void startEmailActivity(Context context, String to, String subject, String body) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (to != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, intent);
    }

    public static void startShareTextActivity(Context context, String title, String text) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, title));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToasty.error(context, "No app found to open this");
        }
    }
}
