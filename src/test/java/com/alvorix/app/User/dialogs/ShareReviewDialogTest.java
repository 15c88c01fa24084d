/*
 * Drives the share sheet opened from the fullscreen player. Each test signs in as an author,
 * creates a company and a review through the API, and has other accounts follow the author. It
 * then signs back in as the author before building the player, so the sheet lists that author's
 * followers. The first test picks a follower and, once the confirmation dialog shows, reads that
 * follower's conversation with the author from the server. The second types into the search field
 * and checks which rows stay visible.
 */
package com.alvorix.app.User.dialogs;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.VideoPlayerFullscreenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.beans.ChatMessage;
import networking.beans.Company;
import networking.beans.Review;
import networking.beans.User;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareReviewDialogTest extends BackendTestCase {

    /** A follower picked in the share sheet gets the review's link as a message. */
    @Test
    public void shareFromThePlayerSendsTheReviewToMyFollower() throws Exception {
        User me = signIn("srAuthor");
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "Sr Tea House";
        c.slug = "sr-tea-house";
        Company company = api().createCompany(c).execute().body().data;
        Map<String, Object> body = new HashMap<>();
        body.put("video_token", "tok-sr");
        body.put("videoTitle", "Jasmine tasting");
        Review review = api().addReview(company.getId(), body).execute().body().data;
        // signIn switches the session, so the follow call below is made by the follower, and the
        // player is later opened under the author's restored session.
        signIn("srFollower");
        api().followUser(me.getId()).execute();
        signIn("srAuthor");

        VideoPlayerFullscreenActivity player = Robolectric.buildActivity(VideoPlayerFullscreenActivity.class,
                new Intent(CApp.getInstance(), VideoPlayerFullscreenActivity.class).putExtra(VideoPlayerFullscreenActivity.REVIEW, review)).setup().get();
        click(player.getWindow().getDecorView(), R.id.share);

        ShareReviewDialog share = find(player.getSupportFragmentManager(), ShareReviewDialog.class);
        // Rows are matched by their shown text; test accounts display as their username followed
        // by Tester.
        row(share.recyclerView, "srFollower Tester").performClick();
        // Sending completes later than the click, so the test polls until the confirmation dialog
        // appears.
        waitFor(() -> dialogTexts().contains("Message Sent"));

        signIn("srFollower");
        // The conversation is opened from the follower's side against the author's id, and its id
        // is used to read the messages.
        int conversation = api().openConversationBetweenUser(me.getId()).execute().body().data.getId();
        // An empty options map is passed with the request.
        ArrayList<ChatMessage> messages = api().getConversationMessages(conversation, new HashMap<>()).execute().body().data;
        // Only the newest message, at index size - 1, must carry the review's link; an empty list
        // fails here with an index error.
        assertEquals(review.getLink(), messages.get(messages.size() - 1).getContent());
    }

    /** Typing part of a follower's name in the share sheet's search bar leaves only that follower. */
    @Test
    public void searchNarrowsTheFollowersToTheTypedName() throws Exception {
        User me = signIn("srsAuthor");
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "Srs Bakery";
        c.slug = "srs-bakery";
        Company company = api().createCompany(c).execute().body().data;
        Map<String, Object> body = new HashMap<>();
        body.put("video_token", "tok-srs");
        // This review is posted without a videoTitle.
        Review review = api().addReview(company.getId(), body).execute().body().data;
        // Two followers are needed so the search has a row to hide.
        for (String follower : new String[]{"srsAnna", "srsBoris"}) {
            signIn(follower);
            api().followUser(me.getId()).execute();
        }
        signIn("srsAuthor");

        VideoPlayerFullscreenActivity player = Robolectric.buildActivity(VideoPlayerFullscreenActivity.class,
                new Intent(CApp.getInstance(), VideoPlayerFullscreenActivity.class).putExtra(VideoPlayerFullscreenActivity.REVIEW, review)).setup().get();
        click(player.getWindow().getDecorView(), R.id.share);
        ShareReviewDialog share = find(player.getSupportFragmentManager(), ShareReviewDialog.class);
        // The result is unused; the call makes the test wait until the list is loaded before
        // searching, otherwise the assertFalse below would prove nothing.
        row(share.recyclerView, "srsBoris Tester");

        ((EditText) share.getView().findViewById(R.id.searchEditText)).setText("anna");
        // The list is checked right after setText with no waiting, so the filter is applied at
        // once.
        assertTrue(shows(share.recyclerView, "srsAnna Tester"));
        assertFalse(shows(share.recyclerView, "srsBoris Tester"));
    }
}
