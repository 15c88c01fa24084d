/*
 * Exercises the user profile activity against the test backend, seen both by another user and by
 * its owner. It covers profile details and follow toggling, opening a conversation, rating, hiring
 * with a business, and the opening page title. Private helpers open the activity by intent and
 * wait for its HomeFragment view, find dialog fragments once their views exist, and read dialog
 * text. The opened activity is kept in a field that later steps use for intents and fragments.
 * Server-side effects are checked through the API directly, switching the stored access token when
 * another user's data must be read.
 */
package com.alvorix.app.UserProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.UserProfile.dialogs.InfluencerHireSuccessDialog;
import com.alvorix.app.UserProfile.dialogs.RateInfluencerDialog;
import com.alvorix.app.UserProfile.dialogs.SelectHireCompanyDialog;
import com.alvorix.app.UserProfile.fragments.HomeFragment;

import helpers.SharedPreferencesManager;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import networking.beans.User;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;
import networking.queries.UpdateUserRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserProfileActivityTest extends BackendTestCase {

    /**
     * Activity opened by the latest call to open; dialog and nextStarted read from it.
     */
    private UserProfileActivity activity;

    /**
     * Builds a new API proxy from the shared Retrofit instance on each call.
     */
    private static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    /**
     * The signed-in user's access token from shared preferences; saving it lets a test act as that
     * user again later.
     */
    private static String token() {
        return SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken();
    }

    private static void useToken(String token) {
        SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken(token);
    }

    /** Opens a user's profile by id, as a search hit does, and returns its Profile tab's view. */
    private View open(Intent intent) {
        activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        // A one-element array lets the lambda store what it finds; the last matching HomeFragment
        // with a view wins.
        Fragment[] home = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof HomeFragment && f.getView() != null) home[0] = f;
            return home[0] != null;
        });
        return home[0].getView();
    }

    private View openById(int userId) {
        return open(new Intent(CApp.getInstance(), UserProfileActivity.class).putExtra("USER_ID", userId));
    }

    /**
     * Trimmed result of texts for the view with that id.
     */
    private static String text(View root, int id) {
        return texts(root.findViewById(id)).trim();
    }

    private static void click(View root, int id) {
        com.alvorix.app.User.Screens.click(root, id);
    }

    private <T extends DialogFragment> T dialog(Class<T> type) {
        // Same wait pattern as open: a dialog counts only once its view exists, and the result is
        // cast to the requested type.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Empty when no dialog has been shown or the latest one is closed, so contains checks then
        // fail.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Another user, with a status, registered through the app's API; returns to no one signed in. */
    private static User otherUser(String username) throws Exception {
        // Sets the status while signed in as that user; the hiring test reads this user's token
        // right after the call.
        User user = signIn(username);
        UpdateUserRequest status = new UpdateUserRequest();
        status.status = "Reviewing coffee shops daily";
        assertTrue(api().updateUser(status).execute().isSuccessful());
        return user;
    }

    @Test
    public void anotherUsersProfileShowsTheirDetailsAndFollowToggles() throws Exception {
        User star = otherUser("upStar");
        signIn("upViewer");

        View profile = openById(star.getId());
        // Waiting on the follow label ensures the follow state has loaded before the details are
        // read.
        waitFor(() -> text(profile, R.id.follow).equals("Follow"));
        assertEquals("upStar Tester", text(profile, R.id.name));
        assertEquals("@upStar", text(profile, R.id.username));
        assertEquals("Reviewing coffee shops daily", text(profile, R.id.status));
        assertEquals(View.GONE, profile.findViewById(R.id.edit).getVisibility());

        click(profile, R.id.follow);
        waitFor(() -> text(profile, R.id.follow).equals("Unfollow"));
        // Confirms the toggle on the server, not just on the label.
        assertTrue(api().getUserFollowStatus(star.getId()).execute().body().data);

        click(profile, R.id.follow);
        waitFor(() -> text(profile, R.id.follow).equals("Follow"));
        assertFalse(api().getUserFollowStatus(star.getId()).execute().body().data);
    }

    @Test
    public void ownProfileOpensFromTheDrawerWithEditButtons() {
        signIn("upSelf");
        ManageUserActivity home = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        // The drawer header name filling in shows that the signed-in user has loaded.
        waitFor(() -> ((TextView) home.findViewById(R.id.name)).getText().length() > 0);
        home.findViewById(R.id.viewProfile).performClick();
        Intent next = nextStarted(home);
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());

        View profile = open(next);
        assertEquals("upSelf Tester", text(profile, R.id.name));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.follow).getVisibility());
        // The mailing-list button is waited for rather than asserted at once.
        waitFor(() -> profile.findViewById(R.id.addMailingList).getVisibility() == View.VISIBLE);
    }

    @Test
    public void messageOpensAConversationWithThatUser() throws Exception {
        User star = otherUser("upMsgStar");
        User me = signIn("upMsgFan");

        View profile = openById(star.getId());
        click(profile, R.id.messageBtn);

        // The conversation carries the viewer as the account and the profile's user as the second
        // party.
        Intent next = nextStarted(activity);
        assertEquals(MessagingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user", next.getStringExtra("ACCOUNT_TYPE"));
        assertEquals(me.getId(), next.getIntExtra("ACCOUNT_ID", 0));
        assertEquals(star.getId(), next.getIntExtra("SECOND_PARTY_ID", 0));
        assertEquals("upMsgStar Tester", next.getStringExtra("SECOND_PARTY_NAME"));
    }

    @Test
    public void ratingAnInfluencerNeedsStarsAndIsStored() throws Exception {
        User star = otherUser("upRateStar");
        signIn("upRater");

        View profile = openById(star.getId());
        click(profile, R.id.rateInfluencer);
        RateInfluencerDialog rate = dialog(RateInfluencerDialog.class);

        click(rate.getView(), R.id.submit);
        // Submitting with no stars shows a toast.
        assertEquals("Select rate", ShadowToast.getTextOfLatestToast());

        ((MaterialRatingBar) rate.getView().findViewById(R.id.ratingBar)).setRating(4f);
        click(rate.getView(), R.id.submit);
        waitFor(() -> dialogTexts().contains("Influencer Rated"));
        // The stored rate of 4 is compared within 0.01.
        assertEquals(4f, api().getUser(star.getId()).execute().body().data.getRateValue(), 0.01f);
    }

    @Test
    public void hiringNeedsABusinessThenSendsTheRequest() throws Exception {
        User star = otherUser("upHireStar");
        // Saved while the hired user is still signed in, so their notifications can be read at the
        // end.
        String starToken = token();
        signIn("upHirer");

        View profile = openById(star.getId());
        click(profile, R.id.hire);
        assertTrue(dialogTexts().contains("You must have a business page"));
        // The hirer has no business yet, which the dialog states; this first profile is then
        // closed.
        activity.finish();

        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "UpHireCo";
        c.slug = "uphireco";
        assertTrue(api().createCompany(c).execute().isSuccessful());
        // Refreshes the app's cached user so the second profile knows about the new business.
        CApp.getInstance().setUser(api().getUser().execute().body().data);

        View again = openById(star.getId());
        click(again, R.id.hire);
        SelectHireCompanyDialog select = dialog(SelectHireCompanyDialog.class);
        RecyclerView list = select.getView().findViewById(R.id.recyclerView);
        // The picker must list exactly the one business just created.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        click(select.getView(), R.id.select);
        assertEquals("Please select business", ShadowToast.getTextOfLatestToast());

        // The list is laid out by hand at 800 by 1200 so its first row exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        list.getChildAt(0).performClick();
        click(select.getView(), R.id.select);
        // Waits for the success dialog to show.
        dialog(InfluencerHireSuccessDialog.class);

        useToken(starToken);
        // As the hired user, exactly one unread notification is expected from the hire request.
        assertEquals(1, api().getUnreadCount().execute().body().data.getUnreadNotifications());
    }

    /** The profile opens on its last page, Profile: the title is that page's (the user's name) and Buy credits is hidden. */
    @Test
    public void profileOpensOnItsLastPageWithThatPagesTitle() {
        User me = signIn("upTitle");
        // Opens the signed-in user's own profile by id.
        openById(me.getId());
        assertEquals("upTitle Tester", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.buyCredits).getVisibility());
    }
}
