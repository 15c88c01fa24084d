/*
 * Starts ShareActivity as an ACTION_SEND intent with shared text, and checks that picking a
 * follower sends that text as a chat message. The setup signs accounts in one after another,
 * because each signIn switches the current account. The follower follows the sharer, then the
 * sharer shares. The result is read back through the API from the conversation between the two
 * users. Signed out, the activity starts LoginActivity and finishes.
 */
package com.alvorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Startup.LoginActivity;
import com.alvorix.app.Startup.LoginRecoveryTest;

import java.util.ArrayList;
import java.util.HashMap;

import networking.beans.ChatMessage;
import networking.beans.User;
import networking.managers.APIManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sharing text from another app to a follower as a chat message, started as ACTION_SEND would. */
public class ShareActivityTest extends BackendTestCase {

    @Test
    public void sharedTextIsSentToThePickedFollower() throws Exception {
        // Both users sign in once first only to obtain their ids.
        User follower = signIn("sh_follower");
        User me = signIn("sh_sharer");
        signIn("sh_follower");
        // Signed in as the follower, this follows the sharer. The sharer's follower list then
        // holds exactly this one user.
        APIManager.retrofit.create(APIManager.class).followUser(me.getId()).execute();
        signIn("sh_sharer");

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Have a look at this review")
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), ShareActivity.class);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        RecyclerView list = share.findViewById(R.id.recyclerView);
        // RecyclerView creates no rows until it is measured and laid out, so layout() is forced on
        // each poll until one row exists.
        waitFor(() -> layout(list).getChildCount() == 1);
        assertTrue(texts(list).contains("sh_follower Tester"));

        // Tapping the row sends the text, and the "Message Sent" dialog marks the end of the
        // request.
        list.getChildAt(0).performClick();
        LoginRecoveryTest.waitForDialogText("Message Sent");

        APIManager api = APIManager.retrofit.create(APIManager.class);
        // Still signed in as the sharer, this opens the conversation with the follower and reads
        // its messages. The last one must be the shared text.
        int conversation = api.openConversationBetweenUser(follower.getId()).execute().body().data.getId();
        ArrayList<ChatMessage> messages = api.getConversationMessages(conversation, new HashMap<>()).execute().body().data;
        assertEquals("Have a look at this review", messages.get(messages.size() - 1).getContent());
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // No account is signed in in this test, so the activity must turn to login before it reads
        // the shared text.
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hello")
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), ShareActivity.class);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(share).getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    /**
     * Measures and lays out the list at exactly 1080 by 4000 pixels, which gives it room to bind
     * its rows.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
