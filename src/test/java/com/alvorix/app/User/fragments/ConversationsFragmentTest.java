/*
 * Tests the Messages screen of the signed-in home. The first test has a second account open a
 * conversation and send one message, then checks the drawer counter and the title, and checks the
 * extras of the MessagingActivity intent started by tapping the row. The second test makes two
 * conversations, types a search, pulls the list to refresh and checks that the search still
 * applies after the reload.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import networking.beans.Conversation;
import networking.beans.User;
import networking.queries.SendMessageRequest;

import org.junit.Test;

public class ConversationsFragmentTest extends BackendTestCase {

    @Test
    public void messagesListsMyConversationsAndOpensOne() throws Exception {
        User me = signIn("cvMe");
        // signIn returns that account and makes it the current session, so the conversation and
        // message come from the friend.
        User friend = signIn("cvFriend");
        Conversation c = api().openConversationBetweenUser(me.getId()).execute().body().data;
        api().sendConversationMessage(c.getId(), new SendMessageRequest("Lunch tomorrow?", friend.getId(), "user", me.getId(), "user"), null).execute();
        signIn("cvMe");

        ManageUserActivity home = home();
        // The drawer counter loads after the screen opens, so it is polled until it reads one for
        // the single message.
        waitFor(() -> ((TextView) home.findViewById(R.id.messages)).getText().toString().equals("Messages (1)"));
        ConversationsFragment list = menu(home, R.id.nav_conversations, ConversationsFragment.class);
        assertEquals("Messages", home.getSupportActionBar().getTitle());

        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        row(rows, "Lunch tomorrow?").performClick();
        // nextStarted returns the intent the home activity started from the row tap.
        Intent chat = nextStarted(home);
        assertEquals(MessagingActivity.class.getName(), chat.getComponent().getClassName());
        assertNotNull(chat.getSerializableExtra("CONVERSATION"));
        // SECOND_PARTY_ID is the friend's id, not the signed-in user's; 0 is the fallback if the
        // extra is missing.
        assertEquals(friend.getId(), chat.getIntExtra("SECOND_PARTY_ID", 0));
        assertEquals("user", chat.getStringExtra("ACCOUNT_TYPE"));
    }

    /** Pulling the list to refresh keeps it to the conversations the search bar asks for. */
    @Test
    public void refreshKeepsTheSearch() throws Exception {
        User me = signIn("cvsMe");
        signIn("cvsAnn");
        api().openConversationBetweenUser(me.getId()).execute();
        signIn("cvsBob");
        api().openConversationBetweenUser(me.getId()).execute();
        signIn("cvsMe");

        ConversationsFragment list = menu(home(), R.id.nav_conversations, ConversationsFragment.class);
        XRecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // Both rows must be loaded before the search, so the refresh has a row to drop.
        row(rows, "cvsBob Tester");
        ((EditText) list.getView().findViewById(R.id.searchEditText)).setText("ann");
        // Reloads the list the way a pull-to-refresh would.
        rows.refresh();
        // The load indicator going to GONE marks the end of the reload.
        waitFor(() -> list.getLoadManager().getVisibility() == View.GONE);

        row(rows, "cvsAnn Tester");
        // The lowercase query matches only the first name, so the reload keeps the
        // case-insensitive filter.
        assertFalse(shows(rows, "cvsBob Tester"));
    }
}
