/*
 * offersTab signs in as a business account, creates its company and posts a campaign offer. It
 * then signs in as the influencer, optionally switches influencer status on, opens Marketplace,
 * and taps the business's offer row until the offer dialog shows. Each test then taps Apply now.
 * An active influencer's request must reach the server. An inactive one gets a prompt whose Open
 * Settings starts ContainerActivity on the influencer profile, and no request is made.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.HomeScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.InfluencerSettings;
import networking.beans.PromoteRequest;
import networking.queries.CampaignOfferRequest;

import org.junit.Test;

/** An influencer browses the marketplace's campaign offers and applies for one. */
public class MarketplaceCampaignOffersFragmentTest extends BackendTestCase {

    /** A business of another user posts an offer; then the influencer signs in and opens the offers tab. */
    private android.app.Activity offersTab(String influencer, String business, boolean activeInfluencer) {
        // The business's username is its name lowercased without spaces, so Spring Bistro signs in
        // as springbistro.
        signIn(business.toLowerCase().replace(" ", ""));
        Company company = createCompany(business);
        CampaignOfferRequest offer = new CampaignOfferRequest();
        offer.setCompanyId(company.getId());
        offer.setBudget("250");
        offer.setDate("2027-01-15");
        offer.setTime("10:00");
        offer.setCampaignContent("Show our spring menu");
        // The offer is posted under the business's company, which the influencer's row is later
        // matched by.
        call(api().postCampaignOffer(offer));

        signIn(influencer);
        if (activeInfluencer) {
            InfluencerSettings settings = new InfluencerSettings();
            settings.setStatus(true);
            // The new settings go to the server, and the returned settings are set on the app's
            // cached signed-in user.
            com.alvorix.app.CApp.getInstance().getSignedInUser().setInfluencer(call(api().updateInfluencerSettings(settings)));
        }
        ManageUserActivity home = home();
        Fragment marketplace = openMenu(home, R.id.nav_marketplace);
        // get() throws if the marketplace has no offers child.
        Fragment offers = marketplace.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MarketplaceCampaignOffersFragment).findFirst().get();
        clickRow(offers.getView(), business);
        // The dialog is ready once it shows the offer's content text.
        waitFor(() -> dialogText().contains("Show our spring menu"));
        // The hosting activity is returned so a test can read the intent it starts.
        return offers.getActivity();
    }

    @Test
    public void anActiveInfluencerAppliesAndTheBusinessReceivesTheRequest() {
        offersTab("applier", "Spring Bistro", true);
        clickRow(latestDialog(), "Apply now");

        waitFor(() -> dialogText().contains("Request Sent"));
        ArrayList<PromoteRequest> mine = call(api().getRequestedPromotions());
        // Exactly one requested promotion, belonging to the offer's company.
        assertEquals(1, mine.size());
        assertEquals("Spring Bistro", mine.get(0).getCompany().getName());
    }

    @Test
    public void anInactiveInfluencerIsSentToTheInfluencerProfileInstead() {
        android.app.Activity screen = offersTab("notyet", "Autumn Bistro", false);
        clickRow(latestDialog(), "Apply now");

        assertTrue(dialogText().contains("Complete Your Profile"));
        clickRow(latestDialog(), "Open Settings");
        Intent next = nextStarted(screen);
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ContainerActivity.FragmentType.INFLUENCER_PROFILE, next.getSerializableExtra("FRAGMENT_TYPE"));
        // The inactive path sends no request.
        assertTrue(call(api().getRequestedPromotions()).isEmpty());
    }
}
