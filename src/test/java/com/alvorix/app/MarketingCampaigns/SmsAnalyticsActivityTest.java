/*
 * Checks that an SMS campaign's analytics screen lists a contact for whom the list row gives only
 * a phone number. The test first prepares an account that can send SMS: a list, paid SMS credits
 * and a paid sender number. It then sends a blast through the API and opens SmsAnalyticsActivity
 * with the resulting campaign. The screen is expected to show the number.
 */
package com.alvorix.app.MarketingCampaigns;

import android.content.Intent;

import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import networking.beans.Campaign;
import networking.beans.ContactsList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A sent SMS campaign's analytics list the contacts it went to. */
public class SmsAnalyticsActivityTest extends CommerceTestCase {

    @Test
    public void aContactWithoutNameOrPictureIsListed() throws Exception {
        signIn("smsAnalyst");
        ContactsList list = createList("Texts", new String[]{"", "", "+12025550123"});
        buyPaidCredits("SMS", 100);
        // The SMS send in SendBlastFragmentTest is refused without a sender number, so the number
        // purchase is marked paid before the blast is sent.
        server.markPaid(api().getStripeClientSecretForBuyNumber(Map.of("phoneNumber", "+12025550999", "serviceName", "stripe"))
                .execute().body().data.clientSecret);
        Map<String, Object> blast = new HashMap<>();
        blast.put("lists", List.of(list.getId()));
        blast.put("channels", List.of("sms"));
        blast.put("title", "Sale");
        blast.put("content", "Sale today");
        api().sendBlast(blast).execute();
        // Fetches the campaign the blast just created, taken as the first entry of the user's
        // campaign list.
        Campaign campaign = api().getCampaigns().execute().body().data.get(0);

        SmsAnalyticsActivity screen = Robolectric.buildActivity(SmsAnalyticsActivity.class,
                new Intent().putExtra(SmsAnalyticsActivity.CAMPAIGN, campaign)).setup().get();
        // Polls until the recycler view's rows contain the contact's number, since the rows are
        // filled after the screen's own request returns.
        waitFor(() -> texts(screen.findViewById(R.id.recyclerView)).contains("+12025550123"));
    }
}
