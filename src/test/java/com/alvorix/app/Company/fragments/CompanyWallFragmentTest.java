/*
 * Posts a review through the API as a second user and hosts the wall fragment directly in a bare
 * Robolectric activity. It then deletes the review from its row and confirms that both the screen
 * and the backend count reflect the deletion.
 */
package com.alvorix.app.Company.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.R;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The company's wall of reviews (nothing in the app shows it; hosted here in a plain
 * activity): the author of a review deletes it.
 */
public class CompanyWallFragmentTest extends CompanyTestCase {

    @Test
    public void authorDeletesTheirReviewFromTheWall() throws Exception {
        signIn("cwOwner");
        Company company = createCompany("cwOwnerBrand");
        signIn("cwFan");
        Map<String, Object> review = new HashMap<>();
        review.put("video_token", "cwVideo");
        review.put("videoTitle", "Too noisy");
        api().addReview(company.getId(), review).execute();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallFragment wall = new WallFragment().setCompany(company);
        // commitNow attaches the fragment and creates its view at once, so load() below has a view
        // to fill.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wall).commitNow();
        wall.load();

        // The delete control is looked up inside the row that holds this review's title.
        View row = rowWith(wall.getView(), "Too noisy");
        tap(row.findViewById(R.id.delete));
        waitFor(() -> !shows(wall.getView(), "Too noisy"));
        // A backend review count of 0 shows the delete reached the server, not just the list on
        // screen.
        assertEquals(0, api().getCompany(company.getId()).execute().body().data.getReviewsCount());
    }
}
