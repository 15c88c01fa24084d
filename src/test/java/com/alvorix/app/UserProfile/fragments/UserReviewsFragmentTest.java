package com.alvorix.app.UserProfile.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.CApp;
import com.alvorix.app.ManageCompany.CompanyTestCase;
import com.alvorix.app.R;

import java.util.HashMap;
import java.util.Map;

import networking.beans.User;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A user's reviews with search and sort menus (nothing in the app shows it; hosted here in a plain activity). */
public class UserReviewsFragmentTest extends CompanyTestCase {

    private static int review(String company) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("video_token", "tok-" + company);
        return api().addReview(createCompany(company).getId(), body).execute().body().data.getId();
    }

    /** Taps the sort button, then the menu row with that id. */
    private static void sort(View page, int itemId) {
        tap(page.findViewById(R.id.sortBy));
        ListView menu = (ListView) shadowOf(CApp.getInstance()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) menu.performItemClick(null, i, 0);
    }

    /** Lays the list out on a tall screen and checks that its rows show first above second. */
    private static void assertAbove(View page, String first, String second) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        String rows = texts(list);
        assertTrue(rows, rows.matches("(?s).*" + first + ".*" + second + ".*"));
    }

    /** Sorting by likes puts the liked older review on top; sorting by date then puts the newest first again. */
    @Test
    public void sortingByDateAfterLikesPutsTheNewestFirstAgain() throws Exception {
        User me = signIn("urSorter");
        int older = review("urOld Cafe");
        review("urNew Cafe");
        signIn("urFan");
        api().toggleReviewLike(older).execute();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserReviewsFragment reviews = new UserReviewsFragment().setUser(me);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reviews).commitNow();
        View page = reviews.getView();
        rowWith(page, "urNew Cafe");

        sort(page, R.id.likes);
        assertAbove(page, "urOld Cafe", "urNew Cafe");
        sort(page, R.id.date);
        assertAbove(page, "urNew Cafe", "urOld Cafe");
    }
}
