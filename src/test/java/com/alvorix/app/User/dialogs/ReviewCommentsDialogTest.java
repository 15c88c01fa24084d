/*
 * Sets up a company and a review through the API, opens the fullscreen player on that review and
 * opens its comments sheet. It then saves the player's state and builds a new player from that
 * Bundle, so the fragment manager restores the sheet instead of a click creating it. The test
 * types a comment into the restored sheet and presses send, then asks the server how many comments
 * the review has.
 */
package com.alvorix.app.User.dialogs;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.VideoPlayerFullscreenActivity;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.Review;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReviewCommentsDialogTest extends BackendTestCase {

    /** Back in the player after the system ended the app's process, the restored comments sheet has no review: it neither crashes nor posts. */
    @Test
    public void commentsSheetRestoredInANewProcessDoesNotCrash() throws Exception {
        signIn("rcAuthor");
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "Rc Bakery";
        c.slug = "rc-bakery";
        // The company id is needed because addReview posts the review under a company.
        Company company = api().createCompany(c).execute().body().data;
        Map<String, Object> body = new HashMap<>();
        body.put("video_token", "tok-rc");
        body.put("videoTitle", "Sourdough morning");
        // The review bean the server returns is the one put into the player's intent below.
        Review review = api().addReview(company.getId(), body).execute().body().data;

        Intent intent = new Intent(CApp.getInstance(), VideoPlayerFullscreenActivity.class).putExtra(VideoPlayerFullscreenActivity.REVIEW, review);
        ActivityController<VideoPlayerFullscreenActivity> player = Robolectric.buildActivity(VideoPlayerFullscreenActivity.class, intent).setup();
        click(player.get().getWindow().getDecorView(), R.id.comments);
        // The lookup only confirms that the sheet is attached before state is saved; its result is
        // not kept.
        find(player.get().getSupportFragmentManager(), ReviewCommentsDialog.class);
        Bundle state = new Bundle();
        // Pause and stop come before saveInstanceState, the order the lifecycle uses, so the
        // Bundle records the attached dialog fragment.
        player.pause().stop().saveInstanceState(state);

        // The same intent is reused, but setup(state) restores fragments from the Bundle, so this
        // dialog is recreated by the framework.
        VideoPlayerFullscreenActivity again = Robolectric.buildActivity(VideoPlayerFullscreenActivity.class, intent).setup(state).get();
        ReviewCommentsDialog restored = find(again.getSupportFragmentManager(), ReviewCommentsDialog.class);
        ((EditText) restored.getView().findViewById(R.id.messageEditText)).setText("Still here");
        click(restored.getView(), R.id.send);

        // Zero comments means the send on the restored sheet reached no comment on the server.
        assertEquals(0, api().getReviewComments(review.getId()).execute().body().data.size());
    }
}
