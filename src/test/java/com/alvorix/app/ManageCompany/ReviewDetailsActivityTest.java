/*
 * Builds a review with one like and one comment from a fan through the API. It then opens
 * ReviewDetailsActivity as the owner on page index 2 and checks the pager's pages. Adapter item 0
 * lists those who liked the review, and item 2 lists the comments, where the owner adds a new one
 * through the form.
 */
package com.alvorix.app.ManageCompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alvorix.app.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.Review;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A review's likers, comments and viewers; the representative adds a comment. */
public class ReviewDetailsActivityTest extends CompanyTestCase {

    @Test
    public void representativeSeesWhoLikedAndCommentsOnTheReview() throws Exception {
        signIn("rdOwner");
        Company company = createCompany("rdOwnerBrand");
        signIn("rdFan");
        Map<String, Object> params = new HashMap<>();
        params.put("video_token", "rdVideo");
        params.put("videoTitle", "Friendly staff");
        Review review = api().addReview(company.getId(), params).execute().body().data;
        api().toggleReviewLike(review.getId()).execute();
        api().addCommentToReview(review.getId(), Collections.singletonMap("comment", "Thanks for the visit")).execute();
        // The review, like and comment are made as rdFan; the screen itself is then opened as the
        // owner.
        loginAs("rdOwner");

        // PAGE_INDEX 2 selects the comments page, which the pager check below confirms.
        Intent intent = new Intent().putExtra(ReviewDetailsActivity.REVIEW_ID, review.getId()).putExtra(ReviewDetailsActivity.PAGE_INDEX, 2);
        ReviewDetailsActivity activity = Robolectric.buildActivity(ReviewDetailsActivity.class, intent).setup().get();
        waitFor(() -> texts(activity.findViewById(R.id.title)).contains("Friendly staff"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());

        // rowWith waits for the rows, so the liker and the comment may arrive after the page's
        // view exists.
        View likes = activity.adapter.getItem(0).getView();
        rowWith(likes, "rdFan Tester");
        View comments = activity.adapter.getItem(2).getView();
        rowWith(comments, "Thanks for the visit");

        ((EditText) comments.findViewById(R.id.commentEditText)).setText("See you soon");
        tap(comments.findViewById(R.id.send));
        rowWith(comments, "See you soon");
        // Two comments on the server: the fan's one and the one just sent.
        assertEquals(2, api().getReviewComments(review.getId()).execute().body().data.size());
        // The box is checked only after idling the main looper, so work posted after the response
        // has run first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((EditText) comments.findViewById(R.id.commentEditText)).getText().toString().isEmpty());
    }
}
