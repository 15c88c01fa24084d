/*
 * Creates a company with one review per title, each posted by a different signed-in fan, and opens
 * the company's Reviews grid as the owner. One test taps the first review cell and checks that the
 * wall intent carries the whole list and a position pointing at "Cold pizza". The other types into
 * the search bar and waits until the adapter holds only the matching review. Both tests read the
 * fragment's recyclerView, gridAdapter and searchBar fields directly.
 */
package com.alvorix.app.ManageCompany.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.ManageCompany.adapters.ReviewsAdapter;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.WallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.Review;

import org.junit.Test;

/** Company mode → Reviews: the customers' reviews in a grid, searched at the server, opened on the wall. */
public class ReviewsFragmentTest extends CompanyTestCase {

    /**
     * Fans are named from the owner and the index, e.g. "rvOwnerFan0" and "rvOwnerFan1", so each
     * review comes from its own user; every review has the rating 4.
     */
    private static Company companyWithReviews(String owner, String... titles) throws Exception {
        signIn(owner);
        Company company = createCompany(owner + "Brand");
        for (int i = 0; i < titles.length; i++) {
            signIn(owner + "Fan" + i);
            Map<String, Object> review = new HashMap<>();
            review.put("video_token", owner + "video" + i);
            review.put("videoTitle", titles[i]);
            review.put("rate", 4);
            api().addReview(company.getId(), review).execute();
        }
        loginAs(owner);
        return company;
    }

    /**
     * Returns the first child whose view holder is a review cell, skipping any other view types in
     * the grid.
     */
    private static View firstCell(RecyclerView list) {
        View[] cell = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof ReviewsAdapter.CViewHolder) return (cell[0] = list.getChildAt(i)) != null;
            return false;
        });
        return cell[0];
    }

    @Test
    public void representativeOpensAReviewOnTheWall() throws Exception {
        companyWithReviews("rvOwner", "Great coffee", "Cold pizza");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_reviews);
        ReviewsFragment fragment = (ReviewsFragment) companyFragment(activity);
        // Waits for both reviews to load before tapping.
        waitFor(() -> fragment.gridAdapter.getItemCount() == 2);

        tap(firstCell(fragment.recyclerView));
        Intent next = nextStarted(activity);
        assertEquals(WallActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<Review> reviews = (ArrayList<Review>) next.getSerializableExtra("REVIEWS");
        assertEquals(2, reviews.size());
        // The position indexes into the same list sent in the intent, and the first cell is
        // expected to be "Cold pizza", the second review posted. The -1 default makes a missing
        // position throw.
        assertEquals("Cold pizza", reviews.get(next.getIntExtra("POSITION", -1)).getVideoTitle());
    }

    @Test
    public void searchAsksTheServerAndShowsOnlyTheMatches() throws Exception {
        companyWithReviews("rsOwner", "Great coffee", "Cold pizza", "Warm pizza");
        ManageUserActivity activity = openCompanyMenu(R.id.nav_reviews);
        ReviewsFragment fragment = (ReviewsFragment) companyFragment(activity);
        waitFor(() -> fragment.gridAdapter.getItemCount() == 3);

        ((EditText) fragment.searchBar.findViewById(R.id.searchEditText)).setText("coffee");
        // Only "Great coffee" contains "coffee", so the search narrows the grid from 3 items to 1.
        waitFor(() -> fragment.gridAdapter.getItemCount() == 1);
        assertEquals("Great coffee", fragment.gridAdapter.getItem(0).getVideoTitle());
    }
}
