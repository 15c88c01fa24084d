/*
 * Sends a chat message from a user to a company and checks that it is persisted. One account
 * creates the company. A second account then opens MessagingActivity with extras that describe
 * itself and the company, and sends a message. A freshly built activity with the same intent is
 * expected to load that message again from the server.
 */
package com.alvorix.app.Messaging;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.alvorix.app.CommerceTestCase;
import com.alvorix.app.R;

import networking.beans.Company;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessagingActivityTest extends CommerceTestCase {

    /** From a company page a user opens the conversation, sends a message, and finds it there again. */
    @Test
    public void userMessagesACompany() {
        signIn("chatOwner");
        Company company = createCompany("Chat Co");
        // The second sign-in switches the current account, so the sender is not the company's
        // owner.
        int userId = signIn("chatUser").getId();

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessagingActivity.class);
        intent.putExtra("ACCOUNT_TYPE", "user");
        intent.putExtra("ACCOUNT_ID", userId);
        intent.putExtra("SECOND_PARTY_NAME", company.getName());
        intent.putExtra("SECOND_PARTY_TYPE", "company");
        intent.putExtra("SECOND_PARTY_ID", company.getId());

        MessagingActivity chat = Robolectric.buildActivity(MessagingActivity.class, intent).setup().get();
        // The conversation is opened asynchronously. Sending before the conversation field is set
        // would have no conversation to post to.
        waitFor(() -> chat.conversation != null);
        ((EditText) chat.findViewById(R.id.messageEditText)).setText("Are you open on Sunday?");
        tap(chat.findViewById(R.id.send));
        ListView messages = chat.findViewById(R.id.listView);
        waitFor(() -> texts(messages).contains("Are you open on Sunday?"));
        // The input is cleared once the send completes.
        waitFor(() -> ((EditText) chat.findViewById(R.id.messageEditText)).getText().length() == 0);

        // The same intent builds a new activity, so the message must come back from the server and
        // not from the first screen's list.
        MessagingActivity again = Robolectric.buildActivity(MessagingActivity.class, intent).setup().get();
        ListView reloaded = again.findViewById(R.id.listView);
        waitFor(() -> texts(reloaded).contains("Are you open on Sunday?"));
        assertTrue(texts(again.getWindow().getDecorView()).contains("Chat Co"));
    }
}
