/*
 * Sets up assignments through the API as two users, switching between them with signIn. It then
 * opens the influencer's assignments list and follows a row to the assignment screen. One
 * assignment comes from applying to a posted offer. The other comes from a direct hire with no
 * offer, whose empty link views must not start anything.
 */
package com.alvorix.app.User;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;

import java.util.Collections;

import networking.beans.CampaignOffer;
import networking.beans.Company;
import networking.queries.CampaignOfferRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An influencer's assignments list opens an assignment with the business's instructions. */
public class AssignmentsListActivityTest extends BackendTestCase {

    @Test
    public void anAppliedOfferIsListedAndOpensWithItsInstructions() {
        signIn("harborowner");
        Company company = createCompany("Harbor Cafe");
        CampaignOfferRequest request = new CampaignOfferRequest();
        request.setCompanyId(company.getId());
        request.setBudget("120");
        request.setDate("2027-02-01");
        request.setTime("09:00");
        request.setCampaignContent("Film our new terrace");
        CampaignOffer offer = call(api().postCampaignOffer(request));
        // Switching users here means the application below is made by the influencer, not by the
        // offer's owner.
        signIn("terracefilmer");
        try {
            // The response is not checked; only an IOException fails the test.
            api().applyForOffer(Collections.singletonMap("offerId", offer.getId())).execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }

        AssignmentsListActivity list = Robolectric.buildActivity(AssignmentsListActivity.class).setup().get();
        clickRow(list.findViewById(R.id.recyclerView), "Harbor Cafe");
        Intent next = nextStarted(list);
        assertEquals(RequestedPromotionActivity.class.getName(), next.getComponent().getClassName());

        RequestedPromotionActivity assignment = Robolectric.buildActivity(RequestedPromotionActivity.class, next).setup().get();
        // The always-true wait is a pause before the screen's text is read.
        waitFor(() -> true);
        assertTrue(text(assignment.getWindow().getDecorView()).contains("Harbor Cafe"));
        assertEquals("Film our new terrace",
                ((android.widget.EditText) assignment.findViewById(R.id.contentDetails)).getText().toString());
    }

    /** A business's hire comes without an offer: its assignment opens, and tapping its empty links does nothing. */
    @Test
    public void aHireWithoutAnOfferOpensAndItsEmptyLinksDoNothing() {
        // The influencer's id is taken from this first signIn, because the owner must be the one
        // signed in to hire.
        int filmer = signIn("dockfilmer").getId();
        signIn("dockowner");
        Company company = createCompany("Dock Diner");
        call(api().hireInfluencer(filmer, Collections.singletonMap("companyId", company.getId())));
        signIn("dockfilmer");

        AssignmentsListActivity list = Robolectric.buildActivity(AssignmentsListActivity.class).setup().get();
        clickRow(list.findViewById(R.id.recyclerView), "Dock Diner");
        RequestedPromotionActivity assignment = Robolectric.buildActivity(RequestedPromotionActivity.class, nextStarted(list)).setup().get();
        tap(assignment.findViewById(R.id.sharedUrl));
        tap(assignment.findViewById(R.id.contentLink));
        // No started activity after both taps shows that the empty links are ignored.
        assertNull(shadowOf(assignment).getNextStartedActivity());
    }
}
