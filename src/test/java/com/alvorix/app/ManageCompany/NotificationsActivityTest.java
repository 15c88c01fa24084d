/*
 * Follows a company notification from start to end. A second user follows the owner's company,
 * which creates one unread notification. The owner opens company mode in ManageUserActivity, where
 * the drawer header shows the count and starts NotificationsActivity with the company id. Tapping
 * the notification's row opens the company's HomeActivity and marks the notification read on the
 * server.
 */
package com.alvorix.app.ManageCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Collections;

import networking.beans.Company;
import networking.beans.Notification;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The company-mode badge counts the company's unread notifications and opens them; a tap reads one. */
public class NotificationsActivityTest extends CompanyTestCase {

    @Test
    public void representativeReadsTheCompanysNotifications() throws Exception {
        signIn("ntOwner");
        Company company = createCompany("ntOwnerBrand");
        signIn("ntFan");
        // The follow made as ntFan creates the notification; loginAs then switches back so the
        // badge counts the owner's company.
        api().toggleFollow(Collections.singletonMap("company_id", company.getId())).execute();
        loginAs("ntOwner");

        ManageUserActivity manage = openCompanyMenu(R.id.nav_reviews);
        TextView title = ((NavigationView) manage.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.notifications);
        // The header title carries the unread count in parentheses, so one follow gives
        // Notifications (1).
        waitFor(() -> "Notifications (1)".equals(title.getText().toString()));
        tap(manage.findViewById(R.id.notifications));
        Intent open = nextStarted(manage);
        assertEquals(NotificationsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(company.getId(), open.getIntExtra("COMPANY_ID", 0));

        // The started intent is reused as is, so the activity receives the same COMPANY_ID the
        // badge sent.
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class, open).setup().get();
        View row = rowWith(activity.findViewById(R.id.recyclerView), "ntFan Tester started following your company");
        tap(row);

        Intent next = nextStarted(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(company.getId(), next.getIntExtra("COMPANY_ID", 0));
        // After the tap, the server's unread count drops to zero and the still-open drawer header
        // loses its count, going back to plain Notifications.
        waitFor(() -> unread(company) == 0);
        waitFor(() -> "Notifications".equals(title.getText().toString())); // the drawer's badge follows
    }

    private static int unread(Company company) {
        try {
            return api().getCompanyNotificationsUnreadCount(company.getId()).execute().body().data;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
