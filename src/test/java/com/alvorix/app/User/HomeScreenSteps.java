package com.alvorix.app.User;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvorix.app.R;

import java.io.IOException;
import java.util.ArrayList;

import networking.beans.Company;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the user-area tests: the signed-in home, rows, dialogs, set-up calls. */
public final class HomeScreenSteps {
    private HomeScreenSteps() {
    }

    /** The app's API as the signed-in user (for setting up data and reading what the server holds). */
    public static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    public static <T> T call(retrofit2.Call<networking.responses.Base.DataResponse<T>> call) {
        try {
            retrofit2.Response<networking.responses.Base.DataResponse<T>> r = call.execute();
            if (r.body() == null) throw new AssertionError("HTTP " + r.code() + " " + r.errorBody().string());
            return r.body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A business owned by the signed-in user. */
    public static Company createCompany(String name) {
        CreateCompanyRequest request = new CreateCompanyRequest();
        request.name = request.companyName = name;
        request.country = "United States";
        request.industries = new ArrayList<>();
        return call(api().createCompany(request));
    }

    /** The signed-in home, started as the app starts it, once it has loaded the profile. */
    public static ManageUserActivity home() {
        ManageUserActivity home = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.userContainer) != null);
        return home;
    }

    /** Taps a row of the drawer's user menu; returns the fragment it put in the user container. */
    public static Fragment openMenu(ManageUserActivity home, int rowId) {
        Fragment before = home.getSupportFragmentManager().findFragmentById(R.id.userContainer);
        home.findViewById(rowId).performClick();
        idleUntil(() -> true);
        Fragment after = home.getSupportFragmentManager().findFragmentById(R.id.userContainer);
        return after == before ? null : after;
    }

    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every visible text of the newest dialog that is showing, or "" when none is. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        return text(d.getWindow().getDecorView());
    }

    public static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The visible TextView under root showing exactly that text. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The row of a list showing that text, scrolled into view (rows may fill the screen). */
    public static View rowOf(androidx.recyclerview.widget.RecyclerView list, String text) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View v = find(list, text);
                if (v != null) {
                    while (v.getParent() != list) v = (View) v.getParent();
                    return v;
                }
            }
            idleUntil(() -> true);
        }
        return null;
    }

    /** Clicks the list row (the nearest clickable view holding it) that shows that text. */
    public static void clickRow(View root, String text) {
        idleUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idleUntil(() -> true);
    }
}
