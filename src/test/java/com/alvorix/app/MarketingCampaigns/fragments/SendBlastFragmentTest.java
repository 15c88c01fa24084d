/*
 * Drives the marketing suite's "Send" page through a full compose flow against the backend, then
 * checks what the server recorded. composer() builds a fresh MarketingCampaignsActivity, keeps it
 * in the shared field and returns the send page's view. compose() then fills in the company, the
 * list and the campaign name. Tests pick channels and tap Send, then check toasts, dialogs,
 * started intents, credit balances and the server outbox. The order is fixed: composer before
 * compose, because compose and dialog() search the activity that composer stored.
 */
package com.alvorix.app.MarketingCampaigns.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.MarketingCampaigns.MarketingCampaignsActivity;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.R;
import com.alvorix.app.User.dialogs.SelectListsDialog;
import com.facebook.FacebookActivity;

import backend.BackendServer;
import networking.managers.APIManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SendBlastFragmentTest extends CommerceTestCase {

    /**
     * Set by every call to composer(). compose(), dialog() and the intent checks all read it, so
     * each one refers to the most recently built activity.
     */
    private MarketingCampaignsActivity activity;

    /** The "Send" page of the marketing suite, opened as the drawer's "Send blast" opens it. */
    private View composer() {
        // Each call builds and sets up a new activity, so tests that call composer twice lose the
        // earlier screen.
        activity = Robolectric.buildActivity(MarketingCampaignsActivity.class).setup().get();
        // Searches only the activity's top-level fragments. Without a SendBlastFragment there, the
        // test fails with an AssertionError instead of returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof SendBlastFragment) return f.getView();
        throw new AssertionError("no send page");
    }

    /**
     * Polls until a fragment of the given type is attached, either at top level or one level down
     * in a child fragment manager. If several match, the last one scanned wins. The one-element
     * array is a holder that the lambda is allowed to write.
     */
    private static <T extends Fragment> T dialog(MarketingCampaignsActivity activity, Class<T> type) {
        Object[] found = {null};
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) found[0] = f;
                for (Fragment child : f.getChildFragmentManager().getFragments())
                    if (type.isInstance(child)) found[0] = child;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Picks the company (the user's only one) and the list, and names the campaign. */
    private void compose(View page, String company, String list) {
        // Tapping the source picks the company. The page text changes only after the selection
        // completes, so the test waits for it to equal the expected name.
        tap(page.findViewById(R.id.selectSource));
        TextView source = page.findViewById(R.id.selectSource);
        waitFor(() -> company.equals(source.getText().toString()));

        tap(page.findViewById(R.id.selectMailingLists));
        SelectListsDialog lists = dialog(activity, SelectListsDialog.class);
        RecyclerView rows = lists.getView().findViewById(R.id.recyclerView);
        // Waits for the dialog's rows to load before clicking. Every row whose texts contain the
        // list name is clicked, so a name that is part of another list's name would select both.
        waitFor(() -> texts(rows).contains(list));
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains(list)) rows.getChildAt(i).performClick();
        tap(lists.getView().findViewById(R.id.select));
        TextView chosen = page.findViewById(R.id.selectMailingLists);
        waitFor(() -> list.equals(chosen.getText().toString()));
        // Waits until OkHttp has no call in flight. Requests started by the list choice then
        // finish before the test taps channels and reads credit figures.
        waitFor(() -> APIManager.okHttpClient.dispatcher().runningCallsCount() == 0);
        ((EditText) page.findViewById(R.id.campaignName)).setText("Spring offer");
    }

    /** An e-mail campaign goes out now to the list's contacts and is paid from the e-mail credits. */
    @Test
    public void emailCampaignIsSentAndPaidWithCredits() {
        signIn("blastSender");
        createCompany("Blast Co");
        createList("Regulars", new String[]{"Ann", "ann@blast.test", ""}, new String[]{"Bob", "bob@blast.test", ""});
        // Buys 600 e-mail credits so the later balance check has a known start.
        buyPaidCredits("Emails", 600);

        View page = composer();
        compose(page, "Blast Co", "Regulars");
        tap(page.findViewById(R.id.email));
        TextView required = page.findViewById(R.id.requiredCredit);
        // The list has two contacts with e-mail addresses, so the required credit is expected to
        // read "2 Emails" once e-mail is chosen.
        waitFor(() -> "2 Emails".equals(required.getText().toString()));

        tap(page.findViewById(R.id.send));
        assertTrue(dialogTexts("Campaign Sent").contains("Campaign Sent"));
        TextView emailCount = page.findViewById(R.id.emailCount);
        // 600 bought minus 2 sent gives 598. This is checked both on screen and in the server's
        // stored balance.
        assertEquals("598", emailCount.getText().toString());
        assertEquals(598, server.getBalance("blastSender@mail.test").get("emails").getAsInt());
        int sent = 0;
        // Counts only e-mail outbox entries to the list's domain whose subject is the campaign
        // name typed by compose(). Two contacts give 2.
        for (BackendServer.OutboxMessage m : server.getOutbox())
            if (m.channel.equals("email") && m.to.endsWith("@blast.test") && m.subject.equals("Spring offer")) sent++;
        assertEquals(2, sent);
    }

    /** A campaign set for later is stored as scheduled, sends nothing yet and shows under Scheduled. */
    @Test
    public void laterCampaignIsScheduled() {
        signIn("blastScheduler");
        createCompany("Later Co");
        createList("Patrons", new String[]{"Dee", "dee@later.test", ""});
        buyPaidCredits("Emails", 600);

        View page = composer();
        compose(page, "Later Co", "Patrons");
        tap(page.findViewById(R.id.email));
        // The schedule fields are hidden until "Later" is picked.
        assertEquals(View.GONE, page.findViewById(R.id.scheduleLayout).getVisibility());
        tapText(page.findViewById(R.id.scheduleTypeSegment), "Later");
        // Opens the date picker and then the time picker, and accepts the value each one offers.
        tap(page.findViewById(R.id.date));
        confirmPicker();
        tap(page.findViewById(R.id.time));
        confirmPicker();
        tap(page.findViewById(R.id.send));

        assertTrue(dialogTexts("Campaign Sent").contains("Campaign Sent"));
        // A scheduled campaign must not have produced any outbox entry to the list's contact.
        for (BackendServer.OutboxMessage m : server.getOutbox()) assertFalse(m.to.equals("dee@later.test"));
        // A new marketing activity is built so the Scheduled tab loads its list from the server.
        MarketingCampaignsActivity marketing = Robolectric.buildActivity(MarketingCampaignsActivity.class).setup().get();
        tapText(marketing.findViewById(R.id.tabLayout), "Scheduled");
        // Matches the exact class, so a subclass of ScheduledCampaignsFragment would not be found.
        View scheduled = marketing.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == ScheduledCampaignsFragment.class).findFirst().get().getView();
        waitFor(() -> texts(scheduled).contains("Spring offer"));
    }

    /** With LinkedIn alone chosen, Send asks for email or SMS and sends nothing. */
    @Test
    public void linkedInAloneAsksForEmailOrSms() {
        signIn("blastLinkedIn");
        createCompany("Linked Co");
        // No credits are bought. The refusal comes from the channel check before any credit check
        // could apply.
        createList("Contacts", new String[]{"Eve", "eve@linked.test", ""});

        View page = composer();
        compose(page, "Linked Co", "Contacts");
        tap(page.findViewById(R.id.linkedin));
        tap(page.findViewById(R.id.send));
        assertEquals("Select email or SMS", ShadowToast.getTextOfLatestToast());
        // The contact must have no outbox entry, so nothing was sent after the toast.
        for (BackendServer.OutboxMessage m : server.getOutbox()) assertFalse(m.to.equals("eve@linked.test"));
    }

    /** Twitter opens the web composer with the message and link; Facebook wants a real link. */
    @Test
    public void campaignTextIsSharedOnTwitterAndFacebook() {
        signIn("blastSharer");
        View page = composer();
        ((EditText) page.findViewById(R.id.messageContent)).setText("Spring offer");
        EditText link = page.findViewById(R.id.shortLink);
        link.setText("https://shop.example/spring");
        tap(page.findViewById(R.id.twitter));
        Intent tweet = nextStarted(activity);
        // The message and the link are joined by a newline and URL-encoded: spaces become "+", the
        // newline "%0A", ":" "%3A" and "/" "%2F".
        assertEquals("https://twitter.com/intent/tweet?text=Spring+offer%0Ahttps%3A%2F%2Fshop.example%2Fspring", tweet.getDataString());

        // With a text that is not a URL, tapping Facebook sets the field's error to "Invalid". The
        // second tap, with a valid URL, is expected to start FacebookActivity.
        link.setText("not a link");
        tap(page.findViewById(R.id.facebook));
        assertEquals("Invalid", link.getError().toString());
        link.setText("https://shop.example/spring");
        tap(page.findViewById(R.id.facebook));
        Intent share = nextStarted(activity);
        assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
    }

    /**
     * findViewsWithText matches views whose text contains the label, ignoring case. The first
     * match is tapped, and no match throws IndexOutOfBoundsException.
     */
    private static void tapText(View root, String label) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        root.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        tap(views.get(0));
    }

    /**
     * The date and time pickers appear as PopupWindows, so the newest popup the application
     * recorded is searched for its "Confirm" button.
     */
    private static void confirmPicker() {
        android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(picker.getContentView(), "Confirm");
    }

    /**
     * The checks and the server's refusals: no company; not enough e-mail credit (code 2) leads to
     * buying credits; SMS without a sender number (code 1) leads to buying a number.
     */
    @Test
    public void refusedCampaignsLeadToWhatIsMissing() {
        signIn("blastRefused");
        createCompany("Refused Co");
        createList("Walk-ins", new String[]{"Cy", "cy@refused.test", "+12025550123"});

        View page = composer();
        // Tapping Send before compose() has picked a company triggers the first check.
        tap(page.findViewById(R.id.send));
        assertEquals("Select company", ShadowToast.getTextOfLatestToast());

        compose(page, "Refused Co", "Walk-ins");
        // No e-mail credits were bought, so the server refuses the e-mail send and the app offers
        // to buy credits.
        tap(page.findViewById(R.id.email));
        tap(page.findViewById(R.id.send));
        String refusal = dialogTexts("Not Enough Credit");
        assertTrue(refusal, refusal.contains("Not enough e-mail credits"));
        tapDialogButton("Buy Credit");
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeCreditsActivity.class.getName(), next.getComponent().getClassName());

        // The second tap on e-mail is expected to clear it, so the next refusal comes from SMS.
        // The account has no sender number, so this send is refused as well.
        tap(page.findViewById(R.id.email));
        tap(page.findViewById(R.id.sms));
        tap(page.findViewById(R.id.send));
        assertTrue(dialogTexts("SMS Number Required").contains("Buy Number"));
        tapDialogButton("Buy Number");
        assertNotNull(dialog(activity, SelectCountryDialog.class));
        // The SMS balance is still 0, so the refused send charged nothing.
        assertEquals(0, server.getBalance("blastRefused@mail.test").get("sms").getAsInt());
    }

    /**
     * Uses the latest platform dialog, not a fragment dialog. waitFor with a condition that is
     * already true lets the work queued by the click run before the caller's next check.
     */
    private static void tapDialogButton(String label) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        root.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        waitFor(() -> true);
    }
}
