/*
 * Tests InfluencerAssignmentsActivity, one influencer's page reached from a promote request, with
 * a company owner signed in. open does the whole setup: it signs in the owner, creates the
 * company, registers the influencer with a second signIn, switches back with loginAs, hires the
 * influencer to get a PromoteRequest, and starts the activity with the company and the request as
 * extras. The three fields keep those values for the helpers. Pages come from activity.adapter,
 * with item 0 holding the discussion and item 1 the instructions form. Results are read through
 * the API, dialogs and the server outbox.
 */
package com.alvorix.app.ManageCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvorix.app.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import networking.beans.ChatMessage;
import networking.beans.Company;
import networking.beans.Conversation;
import networking.beans.PromoteRequest;
import networking.beans.User;
import networking.queries.PromotionTemplateRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * One influencer's page (from the promote requests): the company writes to the influencer in
 * the Discussion tab. Paying the influencer stops at the checks the server makes first.
 */
public class InfluencerAssignmentsActivityTest extends CompanyTestCase {

    private User influencer;
    private Company company;
    private PromoteRequest request;

    private InfluencerAssignmentsActivity open(String owner) throws Exception {
        signIn(owner);
        company = createCompany(owner + "Brand");
        // signIn switches the app to the new influencer, so loginAs must come before the hire
        // call, which has to be made as the owner.
        influencer = signIn(owner + "Inf");
        loginAs(owner);
        request = api().hireInfluencer(influencer.getId(), Collections.singletonMap("companyId", company.getId())).execute().body().data;
        Intent intent = new Intent().putExtra(InfluencerAssignmentsActivity.COMPANY, company).putExtra(InfluencerAssignmentsActivity.INFLUENCER, request);
        return Robolectric.buildActivity(InfluencerAssignmentsActivity.class, intent).setup().get();
    }

    private static View discussion(InfluencerAssignmentsActivity activity) {
        View[] page = new View[1];
        // A fragment's view stays null until the fragment is created, so this polls until adapter
        // item 0 has one.
        waitFor(() -> (page[0] = activity.adapter.getItem(0).getView()) != null);
        return page[0];
    }

    private List<ChatMessage> messages() throws Exception {
        // Gets the conversation between this company and influencer for the request, then reads
        // its messages as the company by passing type company and its id.
        Conversation c = api().openConversationBetweenCompanyAndUser(company.getId(), influencer.getId(), request.getId()).execute().body().data;
        Map<String, Object> as = new HashMap<>();
        as.put("type", "company");
        as.put("id", company.getId());
        return api().getConversationMessages(c.getId(), as).execute().body().data;
    }

    @Test
    public void companyWritesToTheInfluencer() throws Exception {
        InfluencerAssignmentsActivity activity = open("iaOwner");
        // The header shows the influencer's name, which for users made by signIn is the username
        // followed by Tester.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("iaOwnerInf Tester"));
        View page = discussion(activity);
        EditText box = page.findViewById(R.id.messageEditText);
        box.setText("Welcome aboard");
        tap(page.findViewById(R.id.sendMessage));

        // The send clears the box and adds the text to the list only after it completes, so
        // waiting for both avoids reading the backend before the message is stored.
        waitFor(() -> box.getText().length() == 0 && texts(page.findViewById(R.id.listView)).contains("Welcome aboard"));
        List<ChatMessage> sent = messages();
        assertEquals(1, sent.size());
        assertEquals("Welcome aboard", sent.get(0).getContent());
    }

    @Test
    public void savingTheInstructionsAgainUpdatesTheirTemplate() throws Exception {
        InfluencerAssignmentsActivity activity = open("itOwner");
        View[] page = new View[1];
        // Item 1 holds the instructions form, whose view appears only once its fragment is
        // created.
        waitFor(() -> (page[0] = activity.adapter.getItem(1).getView()) != null);
        ((EditText) page[0].findViewById(R.id.contentDetails)).setText("Post a story");
        tap(page[0].findViewById(R.id.save));
        waitFor(() -> dialogShows("Template has been saved"));
        tap(page[0].findViewById(R.id.save));
        // Stops either on the update dialog or as soon as a second template exists, so a save that
        // creates instead of updating fails quickly on the count below.
        waitFor(() -> dialogShows("Template has been updated") || templates() > 1);
        // The second save must update the template made by the first, leaving exactly one.
        assertEquals(1, templates());
    }

    @Test
    public void theHeaderOpensNoProfileBeforeTheRequestIsFetched() {
        signIn("ihOwner");
        // The activity gets only a request id, not the request itself, so a tap on the header
        // before the request is fetched must start nothing.
        Intent intent = new Intent().putExtra(InfluencerAssignmentsActivity.PROMOTE_REQUEST_ID, 424242);
        InfluencerAssignmentsActivity activity = Robolectric.buildActivity(InfluencerAssignmentsActivity.class, intent).setup().get();
        tap(activity.findViewById(R.id.userInfo));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private int templates() {
        try {
            return api().getPromotionTemplates(company.getId()).execute().body().data.size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean dialogShows(String text) {
        // Returns false until some dialog exists, so it can be polled safely.
        return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void paymentNeedsATaskFirst() throws Exception {
        InfluencerAssignmentsActivity activity = open("ipOwner");
        // No task has been sent to this influencer, so the payment is stopped with a No Tasks
        // Available dialog.
        tap(discussion(activity).findViewById(R.id.sendPayment));

        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No Tasks Available"));
    }

    @Test
    public void anInfluencerWithoutPaymentSettingsIsAskedByEmail() throws Exception {
        InfluencerAssignmentsActivity activity = open("isOwner");
        PromotionTemplateRequest task = new PromotionTemplateRequest();
        task.setCompanyId(company.getId());
        task.setInfluencerId(influencer.getId());
        task.setBudget("50");
        task.setCampaignContent("Post a story");
        // Sending a promotion with a budget gives the influencer a task, so payment gets past the
        // task check and stops at the influencer's payment settings, which a fresh user has not
        // filled in.
        api().sendPromotion(task).execute();
        tap(discussion(activity).findViewById(R.id.sendPayment));

        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("didn't complete"));
        // viewWithText finds the dialog's button by its label; the mail then goes to the
        // influencer's signIn address, the username followed by @mail.test.
        tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send Email"));
        waitFor(() -> server.getOutbox().stream().anyMatch(m -> m.to.equals("isOwnerInf@mail.test")
                && "Complete your payment settings".equals(m.subject)));
    }
}
