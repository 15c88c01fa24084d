package com.alvorix.app.ManageCompany;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import helpers.SharedPreferencesManager;

import java.io.IOException;

import networking.beans.Company;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;
import networking.queries.LoginRequest;

import org.robolectric.Robolectric;

/**
 * Company-management tests: a company made through the app's API by the signed-in user, other
 * users acting through the API, and the management screens opened the way the user opens them
 * (ManageUserActivity's drawer in company mode).
 */
public abstract class CompanyTestCase extends BackendTestCase {

    protected static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    /** Creates a company owned by the signed-in user (all permissions). */
    protected static Company createCompany(String name) {
        CreateCompanyRequest request = new CreateCompanyRequest();
        request.name = request.companyName = name;
        request.website = "https://" + name.toLowerCase() + ".test";
        request.jobTitle = "Owner";
        try {
            return api().createCompany(request).execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the app in as a user that signIn registered before. */
    protected static void loginAs(String username) {
        try {
            String token = api().login(new LoginRequest(username + "@mail.test", "secret123")).execute().body().data.accessToken;
            SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken(token);
            CApp.getInstance().setUser(api().getUser().execute().body().data);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens ManageUserActivity, switches the drawer to company mode and taps the given row. */
    protected static ManageUserActivity openCompanyMenu(int rowId) {
        ManageUserActivity activity = openCompanyMode();
        tap(activity.findViewById(rowId));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens ManageUserActivity and switches the drawer to company mode (the header's company block). */
    protected static ManageUserActivity openCompanyMode() {
        ManageUserActivity activity = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        View companyLayout = activity.findViewById(R.id.companyLayout);
        waitFor(() -> companyLayout.getVisibility() == View.VISIBLE);
        tap(companyLayout);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static Fragment companyFragment(ManageUserActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.companyContainer);
    }

    protected static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    /** Waits for, then returns, the row of a list (under root) that shows the text. */
    protected static View rowWith(View root, String text) {
        View[] found = new View[1];
        try {
            waitFor(() -> (found[0] = findRow(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row shows \"" + text + "\" in:\n" + texts(root));
        }
        return found[0];
    }

    /** The view under root whose own text is the given one. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static View findRow(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++)
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = findRow(group.getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }
}
