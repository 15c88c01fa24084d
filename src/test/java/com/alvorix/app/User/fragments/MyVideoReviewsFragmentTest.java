/*
 * Tests the signed-in user's video reviews screen, reached from the drawer. One test seeds three
 * reviews by the same user, taps the second in the grid and follows the started intent into the
 * wall screen, checking that it opens at that review's title and video URL. The other searches
 * businesses from the same screen and checks that the tap starts the business home activity with
 * the right id. Seeding goes through the shared reviewedBusiness helper, which switches the
 * signed-in user as it goes.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.WallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.Review;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoView;

public class MyVideoReviewsFragmentTest extends BackendTestCase {

    /** A business made by another user, and a video review of it posted by the signed-in user. */
    static Company reviewedBusiness(String owner, String name, String reviewer, String title) throws Exception {
        // The owner creates the business, so the reviewer is a different account; the helper ends
        // with the reviewer signed in.
        signIn(owner);
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = name;
        // The slug comes from the name, e.g. "Mv Bakery" becomes "mv-bakery".
        c.slug = name.toLowerCase().replace(' ', '-');
        Company company = api().createCompany(c).execute().body().data;
        signIn(reviewer);
        Map<String, Object> review = new HashMap<>();
        // The token is built from the owner name, so each seeded review gets a distinct one.
        review.put("video_token", "tok-" + owner);
        review.put("videoTitle", title);
        review.put("rate", 4);
        api().addReview(company.getId(), review).execute();
        return company;
    }

    @Test
    public void tappingMySecondVideoOpensTheWallAtIt() throws Exception {
        reviewedBusiness("mvOwner", "Mv Bakery", "mvReviewer", "Great croissants");
        reviewedBusiness("mvOwner2", "Mv Grill", "mvReviewer", "Juicy burgers");
        reviewedBusiness("mvOwner3", "Mv Sushi", "mvReviewer", "Fresh rolls");

        ManageUserActivity home = home();
        MyVideoReviewsFragment reviews = menu(home, R.id.nav_my_reviews, MyVideoReviewsFragment.class);
        MyReviewsFragment mine = find(reviews.getChildFragmentManager(), MyReviewsFragment.class);
        RecyclerView grid = mine.getView().findViewById(R.id.recyclerView);
        waitFor(() -> {
            // The grid is measured and laid out by hand at 1080 by 4000 pixels so it creates child
            // views; the wait ends once four children exist for the three seeded reviews.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 4000);
            return grid.getChildCount() == 4;
        });

        // Child 2 of the four is taken as the second video and matched below against index 1 of
        // the REVIEWS extra.
        grid.getChildAt(2).performClick();
        Intent intent = nextStarted(home);
        @SuppressWarnings("unchecked")
        ArrayList<Review> shown = (ArrayList<Review>) intent.getSerializableExtra("REVIEWS");
        WallActivity wall = Robolectric.buildActivity(WallActivity.class, intent).setup().get();
        RecyclerView list = wall.findViewById(R.id.recyclerView);
        waitFor(() -> {
            frame();
            return list.getChildCount() > 0;
        });
        // The wall's first row must be the tapped review, not the first review in the list.
        assertTrue(texts(list.getChildAt(0)).contains(shown.get(1).getVideoTitle()));
        GiraffePlayer player = ((VideoView) list.getChildAt(0).findViewById(R.id.videoView)).getPlayer();
        // With no player, the expected URL is compared with null.
        assertEquals(shown.get(1).getVideoUrl(), player == null ? null : player.getVideoInfo().getUri());
    }

    @Test
    public void searchBusinessesOpensTheBusinessToReview() throws Exception {
        signIn("mvSeller");
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "Quokkaville Deli";
        c.slug = "quokkaville-deli";
        Company company = api().createCompany(c).execute().body().data;
        signIn("mvFinder");

        ManageUserActivity home = home();
        MyVideoReviewsFragment reviews = menu(home, R.id.nav_my_reviews, MyVideoReviewsFragment.class);
        SearchCompaniesFragment search = find(reviews.getChildFragmentManager(), SearchCompaniesFragment.class);
        ((EditText) search.getView().findViewById(R.id.searchEditText)).setText("quokkaville");

        row(search.getView().findViewById(R.id.recyclerView), "Quokkaville Deli").performClick();
        Intent business = nextStarted(home);
        assertEquals(HomeActivity.class.getName(), business.getComponent().getClassName());
        // The extra is read with a default of 0 when it is missing.
        assertEquals(company.getId(), business.getIntExtra("COMPANY_ID", 0));
    }
}
