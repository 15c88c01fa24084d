/*
 * Creates a company as one user, posts two reviews as a second user, and opens the company page.
 * It then checks the reviews grid, which pager page is selected, and the screen that a tapped
 * review starts.
 */
package com.alvorix.app.Company.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Company.CompanyTestCase;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.WallActivity;

import java.util.List;

import networking.beans.Company;

import org.junit.Test;

public class CompanyGridReviewsFragmentTest extends CompanyTestCase {

    /** A company with reviews opens on the customers tab; its grid lists them and a tap plays that one. */
    @Test
    public void reviewsAreListedAndOpenInTheWall() {
        signIn("j6owner");
        Company company = createCompany("Jay Six Spa", "https://jaysix.test");
        signIn("j6guest");
        postReview(company, "Relaxing", 5);
        postReview(company, "Too warm", 2);
        HomeActivity home = openPage(company);

        CompanyGridReviewsFragment tab = find(home.getSupportFragmentManager(), CompanyGridReviewsFragment.class);
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView);
        // Reviews load asynchronously, so the test polls until both rows are bound.
        waitFor(() -> rows(grid).size() == 2);
        // Page index 1 of the home fragment's pager is expected to be the selected one when the
        // page opens.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) find(home.getSupportFragmentManager(), HomeFragment.class)
                .getView().findViewById(R.id.viewPager)).getCurrentItem());

        // Tapping the second row should start the wall at position 1, with the whole list of two
        // reviews passed along.
        tap(rows(grid).get(1));
        Intent wall = nextStarted(home);
        assertEquals(WallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals(1, wall.getIntExtra("POSITION", -1));
        assertEquals(2, ((List<?>) wall.getSerializableExtra("REVIEWS")).size());
    }
}
