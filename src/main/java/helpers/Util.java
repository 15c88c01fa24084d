/*
 * Static helpers shared by the app's screens. They shape website text into domains and slugs,
 * round and format numbers, and convert between plain text, paragraph HTML and <br>-separated
 * HTML. They also set view state (grayscale, enabled/dimmed, error strokes, keyboard, scrolling to
 * a field) and query the device or package for the launcher class, version name and country. The
 * class has no fields, so each result depends only on its arguments and the platform services
 * reached through them. cleanHtmlInput and reformHtmlText are built to round-trip:
 * "<p>a</p><p><br></p><p>c</p>" becomes "a<br><br>c" and back. logout chains the Crashlytics,
 * messaging-topic, app and preference session resets before opening the login screen.
 */
package helpers;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.Startup.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class Util {


    public static String extractDomain(String website) {
        if (website == null)
            return "";

        website = website.toLowerCase();
        website = website.replace("https://", "");
        website = website.replace("http://", "");
        website = website.replace("www.", "");

        // Only the first slash matters, so the whole path is cut off. A query or port written
        // without a slash stays in the result.
        if (website.contains("/")) {
            int start = 0;
            int end = website.indexOf("/");
            website = website.substring(start, end);
        }
        website = website.trim();

        return website;
    }

    public static String extractSlug(String website) {

        if (website == null)
            return "";

        website = Util.extractDomain(website);

        int lastDot = website.lastIndexOf(".");
        int start = 0;
        int end = 0;
        if (lastDot != -1) {
            end = lastDot;
            website = website.substring(start, end);
        }
        website = website.replace(".", "-");

        website = website.trim();

        return website;
    }

    /**
     * Always shows exactly two decimals, so 1.5 gives "1.50" and 3 gives "3.00". DecimalFormat
     * rounds half-even by default, and the separator follows the default locale. If formatting
     * throws, the raw String.valueOf text is returned.
     */
    public static String round2Decimals(double v) {

        try {
            DecimalFormat format = new DecimalFormat("0.00");

            return format.format(v);

        } catch (Exception ex) {
            return String.valueOf(v);
        }

    }

    /**
     * Scales by the display density and truncates toward zero, so 10dp at density 2.75 gives 27,
     * not 28.
     */
    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }


    /**
     * Grayscale removes all saturation and halves the image opacity to 128 of 255. The other
     * branch clears the filter and restores 255, so repeated calls can toggle the state either
     * way.
     */
    public static void setGrayScale(ImageView imageView, boolean grayScale) {

        if (grayScale) {
            //Change the opacity

            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
            imageView.setImageAlpha(128);
        } else {
            //Change the opacity
            imageView.setColorFilter(null);
            imageView.setImageAlpha(255);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // A window token is needed because the input method only hides the keyboard for the window
        // that owns it.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The view must be attached to a window; a detached view has no window token to pass.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Goes through Double.toString so the decimal text is rounded, not the binary double.
     * round(2.675, 2) gives 2.68, where rounding the raw double (2.67499...) would give 2.67. The
     * final float conversion can reintroduce tiny binary error.
     */
    public static float round(double value, int places) {
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }


    /**
     * Zero goes to the hint ("0.0") and the text is cleared, so the user types into an empty
     * field. Other values become text by string concatenation, for example 2.5 gives "2.5".
     */
    public static void setFieldValue(TextView textView, double value) {

        //Type double
        if (value == 0) {
            textView.setHint("" + value);
            textView.setText("");
        } else {

            textView.setText("" + value);
        }
    }

    /**
     * Same rule for int: 0 shows as hint "0" with empty text.
     */
    public static void setFieldValue(TextView textView, int value) {

        if (value == 0) {
            textView.setHint("" + value);
            textView.setText("");
        } else {

            textView.setText("" + value);
        }
    }


    /**
     * Null shows a "~" hint, so a missing value looks different from zero, which shows hint "0".
     */
    public static void setFieldValue(TextView textView, Integer value) {
        if (value == null) {
            textView.setHint("~");
            textView.setText("");

        } else {
            if (value.intValue() == 0) {
                textView.setHint("" + value);
                textView.setText("");
            } else {

                textView.setText("" + value);
            }
        }
    }


    /**
     * "0" and "~" are treated as placeholders: they go to the hint and the text is cleared. Null
     * behaves like "~", and any other string is shown as text.
     */
    public static void setFieldValue(TextView textView, String value) {

        if (value == null) {
            textView.setHint("~");
            textView.setText("");

        } else {
            if (value.equalsIgnoreCase("0") || value.equalsIgnoreCase("~")) {
                textView.setHint(value);
                textView.setText("");

            } else {

                textView.setText(value);
            }
        }
    }

    /**
     * Upper-cases only the first character and keeps the rest as is, so "hello World" gives "Hello
     * World". Null and empty strings are returned unchanged.
     */
    public static String capitalizeFirstLetter(String value){

        if(value != null && !value.isEmpty()){

            if(value.length()==1){
                return value.toUpperCase();
            }else {
                String firstWord = value.substring(0, 1);
                String remainingWord = value.substring(1);

                value = firstWord.toUpperCase() + remainingWord;
            }

            return value;

        }else {
            return value;
        }
    }


    public static void showAccessDeniedMessage(Context context) {

        MyToasty.error(context, "You don't have access to this section");
    }

    /**
     * From API 24 the overload taking flags is used. Legacy mode keeps the block spacing of the
     * older single-argument call, so text looks the same on every version.
     */
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    /**
     * Turns plain text into paragraph HTML. Each non-empty line becomes <p>line</p>, and a
     * <p><br></p> separator follows every line except the last. So "a\n\nb" gives
     * "<p>a</p><p><br></p><p><br></p><p>b</p>". Null or blank input gives "".
     */
    public static String reformHtmlTextFromPlain(String input) {
        if (input != null && !input.trim().isEmpty()) {
            StringBuilder sb = new StringBuilder();

            // Accepts both \n and \r\n endings. Trailing empty lines are discarded by split, so
            // they add no separators.
            String[] array = input.split("\\r?\\n");

            for (int i = 0; i < array.length; i++) {

                String d = array[i];

                if (!d.isEmpty()) {

                    sb.append("<p>")
                            .append(d)
                            .append("</p>");
                }

                if (i < (array.length -1)) {

                    // All lines inside the block except last one
                    sb.append("<p>")
                            .append("<br>")
                            .append("</p>");
                }
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Rebuilds paragraph HTML from <br> text. Double <br> splits blocks, each single <br> inside a
     * block starts a new <p>, and a <p><br></p> goes between blocks. So "a<br>b<br><br>c" gives
     * "<p>a</p><p>b</p><p><br></p><p>c</p>". Null or blank input gives "".
     */
    public static String reformHtmlText(String input) {
        if (input != null && !input.trim().isEmpty()) {
            StringBuilder sb = new StringBuilder();

            String[] blocks = input.split("<br><br>");

            for (int i = 0; i < blocks.length; i++) {

                String b = blocks[i];

                if (!b.isEmpty()) {
                    // Only the whole block is checked for emptiness. An empty piece inside a
                    // block, such as the leading one in "<br>b", still becomes an empty <p></p>.
                    String[] array = b.split("<br>");

                    for (int j = 0; j < array.length; j++) {

                        String d = array[j];

                        {
                            sb.append("<p>")
                                    .append(d)
                                    .append("</p>");
                        }
                    }
                }

                if (i < (blocks.length -1)) {

                    // All lines inside the block except last one
                    sb.append("<p>")
                            .append("<br>")
                            .append("</p>");
                }
            }

            return sb.toString();
        } else {
            return "";
        }

    }


    /**
     * Flattens paragraph HTML into <br>-separated text. Non-breaking spaces become spaces, empty
     * paragraphs become one <br>, and every opening <p...> tag is removed. Closing tags become
     * <br> except the final one, so "<p>a</p><p>b</p>" gives "a<br>b". Null or blank input gives
     * "".
     */
    public static String cleanHtmlInput(String input) {

        if (input != null && !input.trim().isEmpty()) {

            input = input.replace("&nbsp;", " ");

            // Runs before the <p> and </p> removals, which would otherwise split this pattern and
            // turn it into a double break.
            input = input.replace("<p><br></p>", "<br>");

            // Dropping the last closing tag before the general </p> replacement keeps a trailing
            // <br> off the end of the result.
            input = replaceLast(input, "</p>", "");

            // Remove <p class=MsoNormal>
            input = input.replace("<p class=MsoNormal>", "");

            // Bare <p> tags go first. The loop below removes opening tags with attributes by
            // cutting from each "<p" to the next '>'.
            input = input.replace("<p>", "");

            int start = 0;
            while (true) {
                start = input.indexOf("<p");

                if (start != -1) {

                    int end = start;
                    for (int i = start; i < input.length(); i++) {
                        char c = input.charAt(i);

                        if (c == '>') {
                            end = i + 1;
                            break;
                        }
                    }

                    // With no '>' after "<p", end stays equal to start. Stopping here keeps an
                    // unterminated tag from looping forever.
                    if (start == end)
                        break;

                    input = input.substring(0, start) + input.substring(end);
                } else {
                    break;
                }
            }

            input = input.replace("</p>", "<br>");
            input = input.trim();

            return input;
        } else {
            return "";
        }

    }

    /**
     * The match uses lastIndexOf, so it is literal text rather than a regular expression. Only the
     * last occurrence is replaced: replaceLast("a</p>b</p>", "</p>", "") gives "a</p>b".
     */
    public static String replaceLast(String text, String regex, String replacement) {
        int lastIndex = text.lastIndexOf(regex);
        if (lastIndex == -1) {
            return text;
        } else {
            return text.substring(0, lastIndex) +
                    replacement +
                    text.substring(lastIndex + regex.length());
        }
    }


    /**
     * Before API 11 only the text-package clipboard exists. Later versions store a plain-text
     * ClipData labelled "Copied" as the primary clip.
     */
    public static void copyToClipboard(Context context, String text) {

        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Integer division gives minutes and the remainder gives seconds, both zero-padded: 125 gives
     * "02:05". Minutes are not capped, so 3725 gives "62:05".
     */
    public static String secsToMinutesSecs(int secs) {

        int minute = secs / 60;
        int second = secs % 60;

        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Case-insensitive comparator that sorts null or empty strings after any non-empty one. ("",
     * "b") returns 1, ("a", null) returns -1, and two empty values compare equal.
     */
    public static int compareStrings(String s1, String s2) {

        if (s1 == null || s1.isEmpty()) {
            return (s2 == null || s2.isEmpty()) ? 0 : 1;
        } else {

            if (s2 == null || s2.isEmpty())
                return -1;
            else
                return s1.toLowerCase().compareTo(s2.toLowerCase());
        }
    }

    /**
     * Same ordering rule for Integers: nulls sort last and two nulls compare equal.
     */
    public static int compareIntegers(Integer s1, Integer s2) {

        if (s1 == null) {
            return (s2 == null) ? 0 : 1;
        } else {

            if (s2 == null)
                return -1;
            else
                return s1.compareTo(s2);
        }
    }

    /**
     * Without permission the control is dimmed to 40% opacity and disabled, so it ignores clicks.
     * Passing true restores full opacity.
     */
    public static void setPermission(View btn, boolean permission){
        float alpha = permission ? 1f : 0.4f;

        btn.setAlpha(alpha);
        btn.setEnabled(permission);
    }

    /**
     * Reads a boolean resource, so the answer follows whichever resource qualifiers match the
     * device. A null context counts as not a tablet.
     */
    public static boolean isTablet(Context context) {
        if(context == null){
            return false;
        }
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Broadcasts the count together with this package and its launcher activity name. If no
     * launcher activity is found, it only logs and sends nothing.
     */
    public static void setBadge(Context context, int count) {

        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            CLog.e("classname", "null");
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }


    /**
     * Lists every MAIN/LAUNCHER activity on the device and returns the first whose package equals
     * this app's, compared case-insensitively. Returns null if none matches.
     */
    public static String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }

    /**
     * Looks up a raw resource by name at runtime and plays it once. The completion listener
     * releases the player, so each call creates and frees its own MediaPlayer.
     */
    public static void playFromRaw(Context context, String soundName){
        int resId = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
        MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }

    /**
     * Shows or clears the error stroke without moving focus.
     */
    public static void setError(MaterialCardView materialCardView, boolean showError) {

        setError(materialCardView, showError, false);
    }

    /**
     * With a scroll view, an error colours the stroke and scrolls to the card. Without one, this
     * falls back to the focus-requesting overload.
     */
    public static void setError(MaterialCardView materialCardView, boolean showError, NestedScrollView scrollView) {

        if(scrollView == null){
            setError(materialCardView, showError, true);

        }else {

            // Red marks an error and light gray the normal state, the same pair the focus overload
            // uses.
            String color = showError ? "#F44E4C" : "#CCCCCC";
            materialCardView.setStrokeColor(Color.parseColor(color));

            if(showError){
                Util.scrollToView(scrollView, materialCardView);
            }
        }
    }

    public static void setError(MaterialCardView materialCardView, boolean showError, boolean focus) {
        String color = showError ? "#F44E4C" : "#CCCCCC";
        materialCardView.setStrokeColor(Color.parseColor(color));

        if(showError && focus){
            // Focus is requested through the parent so any enclosing scroll container brings the
            // card into view.
            materialCardView.getParent().requestChildFocus(materialCardView, materialCardView);
        }
    }


    /**
     * An empty field gets a "Required" error and is scrolled into view. True means empty, so
     * callers can stop validating.
     */
    public static boolean isEmpty(String text, EditText editText, NestedScrollView scrollView) {

        if (text == null || text.isEmpty()) {
            editText.setError("Required");

            scrollToView(scrollView, editText);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Animates over 500 ms so the view ends 30dp below the top of the visible area. A null scroll
     * view, or a computed top of exactly 0, falls back to requestChildFocus on the view's parent.
     */
    public static void scrollToView(NestedScrollView scrollView, View view) {

        if(view == null) return;

        if(scrollView == null){
            view.getParent().requestChildFocus(view, view);
            return;
        }

        // The view must sit inside scrollView; the offset walk climbs parents until it reaches it.
        int top = getChildTop((ViewGroup) scrollView, view);

        if(top  != 0) {
            CLog.e("AAA", "bbbbb " + top);
            scrollView.smoothScrollTo(0, (top - dipToPixels(CApp.getInstance(), 30)), 500);
        }else {
            CLog.e("AAA", "xxxx");
            view.getParent().requestChildFocus(view, view);
        }
    }

    /**
     * Returns the view's vertical offset inside the scroll view's content, summed across every
     * nested parent.
     */
    private static int getChildTop(ViewGroup scrollView, View v) {
        Point childPosition = new Point();
        getDeepChildOffset(scrollView, v.getParent(), v, childPosition);
        return childPosition.y;
    }

    /**
     * Adds the child's left and top, then repeats with its parent until the parent equals the
     * given root. A field at top 40, in a card at top 300, in content at top 0 gives y = 340.
     * Every ancestor up to the root must be a ViewGroup for the cast to hold.
     */
    private static void getDeepChildOffset(ViewGroup parent, ViewParent child, View desiredChild, Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) child;
        accumulatedOffset.x += desiredChild.getLeft();
        accumulatedOffset.y += desiredChild.getTop();
        if (parentGroup.equals(parent)) {
            return;
        }
        getDeepChildOffset(parent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Variant without a scroll view: sets the error and requests focus directly on the field.
     */
    public static boolean isEmpty(String text, EditText editText) {

        if (text == null || text.isEmpty()) {
            editText.setError("Required");
            editText.requestFocus();
            return true;
        } else {
            return false;
        }
    }


    /**
     * "~" is returned when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "~";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Clears the Crashlytics user id, unsubscribes from the per-user topic, then runs the app and
     * preference logouts. The unsubscribe result is not awaited. Only an AppCompatActivity context
     * is sent to LoginActivity; other contexts are logged out without navigation.
     */
    public static void logout(Context context) {

        if(context == null)
            return;

        // Reset Crashlytics environment.
        FirebaseCrashlytics.getInstance().setUserId("");

        // The topic name is the stored user id, read here before the preferences logout below
        // runs.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(SharedPreferencesManager.getInstance(context.getApplicationContext()).getUserId())).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });


        CApp.getInstance().logout();
        SharedPreferencesManager.getInstance(context)
                .logout();

        if(context instanceof AppCompatActivity){

            Intent intent = new Intent(context, LoginActivity.class);
            // finishAffinity closes this activity and those beneath it in the task, so Back cannot
            // return to signed-in screens.
            context.startActivity(intent);

            ((AppCompatActivity) context).finishAffinity();
        }


    }

    /**
     * A null or empty URL sets the placeholder directly with no request. Otherwise Picasso scales
     * the image to the view bounds, shows the placeholder while loading and errorHolder on
     * failure, and center-crops only when asked.
     */
    public static void loadImage(String url, ImageView imageView, int placeHolder, int errorHolder, boolean centerCrop) {

        if (url == null || url.isEmpty()) {
            imageView.setImageResource(placeHolder);
        } else {

            if (centerCrop) {
                Picasso.get()
                        .load(url)
                        .placeholder(placeHolder)
                        .error(errorHolder).fit().centerCrop()
                        .into(imageView);
            } else {

                Picasso.get()
                        .load(url)
                        .placeholder(placeHolder)
                        .error(errorHolder).fit()
                        .into(imageView);
            }
        }
    }

    /**
     * Defaults to no center crop.
     */
    public static void loadImage(String url, ImageView imageView, int placeHolder, int errorHolder) {
        loadImage(url, imageView, placeHolder, errorHolder, false);
    }


    /**
     * True only for text Integer.parseInt accepts, such as "42" or "-7". Null, "", "4.0" and
     * values beyond the int range give false.
     */
    public static boolean isInteger(String s) {
        try {
            int value = Integer.parseInt(s);
            return true;
        } catch (Exception e) {

        }

        return false;
    }


    /**
     * Normalises numeric text through a float, dropping a zero fraction: "3.0" gives "3" and
     * "2.50" gives "2.5". Text that fails to parse, including null, is returned unchanged.
     */
    public static String getNumber(String s) {
        try {
            float value = Float.parseFloat(s);
            s = getNumber(value);
        } catch (Exception e) {

        }

        return s;
    }


    /**
     * A float equal to its int cast prints without decimals (5.0f gives "5"); any other value uses
     * Float's own text.
     */
    public static String getNumber(float f) {

        int v = (int) f;

        if (v == f)
            return "" + v;
        else
            return "" + f;
    }


    /**
     * Tries the SIM country first, then the network country (or the CDMA home operator on CDMA
     * phones), then the first configured locale. Each step accepts only a 2-letter code,
     * upper-cases it and passes it through defaultToUs. If none qualifies, "us" is returned.
     */
    public static String getDeviceCountryCode(Context context) {
        String countryCode;

        // Try to get country code from TelephonyManager service
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Query first getSimCountryIso()
            countryCode = tm.getSimCountryIso();
            if (countryCode != null && countryCode.length() == 2)
                return defaultToUs(countryCode.toUpperCase());

            // CDMA phones read their country through getCDMACountryIso instead of
            // getNetworkCountryIso.
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                countryCode = getCDMACountryIso();
            } else {
                countryCode = tm.getNetworkCountryIso();
            }

            if (countryCode != null && countryCode.length() == 2)
                return defaultToUs(countryCode.toUpperCase());
        }

        // If network country not available, get country code from the configured locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a locale list, whose first entry is the primary
            // locale.
            countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        } else {
            countryCode = context.getResources().getConfiguration().locale.getCountry();
        }

        if (countryCode != null && countryCode.length() == 2)
            return defaultToUs(countryCode.toUpperCase());

        // General fallback to "us" (United States)
        return "us";
    }

    private static String defaultToUs(String countryCode) {
        // CA is reported as US
        return countryCode.equalsIgnoreCase("ca") ? "US" : countryCode;
    }

    @Nullable
    private static String getCDMACountryIso() {
        /*
        Reads the CDMA home operator through the hidden class android.os.SystemProperties
        and maps its mobile country code to a country ISO code.
         */
        String ret = null;
        try {
            // SystemProperties is not public SDK API, so it is reached by reflection. get(String)
            // is static, so the receiver passed to invoke is ignored.
            final Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            final java.lang.reflect.Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            // mcc
            ret = ((String) getMethod.invoke(systemPropertiesClass, "ro.cdma.home.operator.numeric")).substring(0, 3);
            // Only the listed three-digit prefixes map to a country; any other prefix yields null,
            // and so does any caught failure below, so the caller moves on to the next source.
            switch (Integer.parseInt(ret)) {
                case 310:
                case 311:
                case 312:
                case 316:
                    ret = "US";
                    break;
                case 232:
                    ret = "AT";
                    break;
                case 204:
                    ret = "NL";
                    break;
                case 262:
                    ret = "DE";
                    break;
                case 414:
                    ret = "MM";
                    break;
                case 455:
                    ret = "MO";
                    break;
                case 619:
                    ret = "SL";
                    break;
                case 247:
                    ret = "LV";
                    break;
                case 634:
                    ret = "SD";
                    break;
                case 255:
                    ret = "UA";
                    break;
                case 330:
                    ret = "PR";
                    break;
                case 460:
                    ret = "CN";
                    break;
                case 283:
                    ret = "AM";
                    break;
                case 434:
                    ret = "UZ";
                    break;
                case 450:
                    ret = "KR";
                    break;
                default:
                    ret = null;
            }
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        } catch (NullPointerException ignored) {
        } catch (StringIndexOutOfBoundsException ignored) {
        } catch (NumberFormatException ignored) {
        }
        return ret;
    }

}
