/*
 * Each test creates a company and a review on the backend as one signed-in user, opens
 * VideoPlayerActivity on that review, works its controls, and then reads the outcome back through
 * APIManager. The order of the signIn calls decides whose session is active when the review is
 * posted and when the screen opens, which makes the poster the author and a second account a
 * viewer. postReview, open and layout are shared steps, and likes is the probe polled while
 * waiting for the server to count a like.
 */
package com.alvorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Review;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;


import org.junit.Test;
import org.robolectric.Robolectric;

/** Watching a review: commenting, liking, and deleting one's own review, started with REVIEW as FounderActionActivity and EditReviewActivity start it. */
public class VideoPlayerActivityTest extends BackendTestCase {

        /**
         * The viewer is a different account from the poster, so both owner-only controls must be
         * hidden as soon as the screen is set up.
         */
        @Test
    public void viewerCommentsAndLikesButCannotEditOrDelete() throws Exception {
        signIn("vp_author");
        Review review = postReview("Vp Author Cafe");
        signIn("vp_viewer");
        VideoPlayerActivity screen = open(review);
        assertEquals(View.GONE, screen.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.delete).getVisibility());

        waitFor(() -> screen.getLoadManager().getVisibility() == View.GONE); // the comments have loaded
        ((EditText) screen.findViewById(R.id.messageEditText)).setText("Great coffee, slow service");
        tap(screen.findViewById(R.id.send));
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // The list is measured and laid out first because a RecyclerView only creates and binds
        // its row views during layout, so texts would find no rows without it.
        waitFor(() -> texts(layout(comments)).contains("Great coffee, slow service"));

        tap(screen.findViewById(R.id.like));
        // The count is read right after the tap with no wait, so the screen has to show the like
        // before the server confirms it, and the server side is polled separately.
        assertEquals("1", ((TextView) screen.findViewById(R.id.likesCount)).getText().toString());
        APIManager api = APIManager.retrofit.create(APIManager.class);
        waitFor(() -> likes(api, review) == 1);
        // The review is brand new, so the comment just sent is expected to be the first and only
        // one the server returns.
        assertEquals("Great coffee, slow service", api.getReviewComments(review.getId()).execute().body().data.get(0).getComment());
    }

    @Test
    public void authorDeletesTheirOwnReview() throws Exception {
        signIn("vp_owner");
        Review review = postReview("Vp Owner Diner");
        VideoPlayerActivity screen = open(review);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delete).getVisibility());

        tap(screen.findViewById(R.id.delete));
        waitFor(screen::isFinishing);
        // A 404 for the review's id is how the test confirms the backend no longer has it.
        assertEquals(404, APIManager.retrofit.create(APIManager.class).getReview(review.getId()).execute().code());
    }

    /**
     * A network failure becomes an AssertionError because this runs inside a waitFor condition,
     * where a checked IOException cannot be thrown.
     */
    private static int likes(APIManager api, Review review) {
        try {
            return api.getReview(review.getId()).execute().body().data.getLikesCount();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The same name goes into both name fields. The video token comes from the new company's id,
     * so company 7 gets "video-7" and each posted review carries its own token.
     */
    private static Review postReview(String companyName) throws java.io.IOException {
        APIManager api = APIManager.retrofit.create(APIManager.class);
        CreateCompanyRequest company = new CreateCompanyRequest();
        company.name = company.companyName = companyName;
        int companyId = api.createCompany(company).execute().body().data.getId();
        Map<String, Object> params = new HashMap<>();
        params.put("video_token", "video-" + companyId);
        params.put("videoTitle", "My visit");
        params.put("rate", 4);
        return api.addReview(companyId, params).execute().body().data;
    }

    private static VideoPlayerActivity open(Review review) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra(VideoPlayerActivity.REVIEW, review);
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        waitFor(() -> true);
        return screen;
    }

    /**
     * Exact specs of 1080 by 4000 pixels give the list room for its rows whatever the screen size,
     * and the list is returned so the call can sit inside texts(...).
     */
    private static View layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
