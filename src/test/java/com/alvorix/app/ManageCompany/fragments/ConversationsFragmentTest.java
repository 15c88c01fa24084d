/*
 * Runs one full flow through the company Messages screen. The customer signs in, opens a
 * conversation with the new company and sends it a message through the API. The owner then signs
 * back in, opens the company menu entry and taps the customer's row. The test checks the intent
 * that tap starts: its extras must name the company as the acting account and the customer as the
 * other party.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.beans.Company;
import networking.beans.Conversation;
import networking.beans.User;
import networking.queries.SendMessageRequest;

import org.junit.Test;

/** Company mode → Messages: a customer's conversation with the company, opened as the company. */
public class ConversationsFragmentTest extends CompanyTestCase {

    @Test
    public void representativeOpensACustomersConversationAsTheCompany() throws Exception {
        signIn("cvOwner");
        Company company = createCompany("cvOwnerBrand");
        User customer = signIn("cvFan");
        // Opened while the customer is signed in, so the customer's user account is the other side
        // of this conversation.
        Conversation conversation = api().openConversationBetweenCompany(company.getId(), null).execute().body().data;
        // The sender is the user and the receiver is the company; the row checked below must show
        // this text.
        api().sendConversationMessage(conversation.getId(),
                new SendMessageRequest("Is the shop open on Sunday?", customer.getId(), "user", company.getId(), "company"), null).execute();
        // The screen is opened as the owner, so the conversation is seen from the company side.
        loginAs("cvOwner");

        ManageUserActivity activity = openCompanyMenu(R.id.nav_company_conversations);
        assertEquals("Messages", activity.getSupportActionBar().getTitle());
        View row = rowWith(companyFragment(activity).getView(), "cvFan Tester");
        assertTrue(texts(row).contains("Is the shop open on Sunday?"));
        tap(row);

        Intent next = nextStarted(activity);
        assertEquals(MessagingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("company", next.getStringExtra("ACCOUNT_TYPE"));
        // getIntExtra gives 0 when the key is absent, so a missing extra shows up as 0 rather than
        // as the company id.
        assertEquals(company.getId(), next.getIntExtra("ACCOUNT_ID", 0));
        assertEquals(customer.getId(), next.getIntExtra("SECOND_PARTY_ID", 0));
        assertEquals("user", next.getStringExtra("SECOND_PARTY_TYPE"));
    }
}
