/*
 * Tests the wall tab of the user profile activity against the test backend. A shared helper seeds
 * a review by a followed user, signs in as the follower and opens that follower's own profile on
 * its first page. It stores the activity in a field so tests can read intents and dialogs from it.
 * The tests then check liking, opening the poster's profile, deleting only the viewer's own
 * review, adding a comment, and that an empty wall leaves no task queued on the main looper.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.User.dialogs.ReviewCommentsDialog;
import com.alvorix.app.UserProfile.UserProfileActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import networking.beans.Comment;
import networking.beans.Company;
import networking.beans.Review;
import networking.beans.User;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WallFragmentTest extends BackendTestCase {

    /**
     * Profile activity opened by the latest wall setup; nextStarted and the fragment lookups use
     * it.
     */
    private UserProfileActivity profile;

    /** A followed user's review, then the signed-in user's profile opened on its Home tab (the wall). */
    private RecyclerView wallWithFollowedReview(String prefix, String title) throws Exception {
        // Names derive from the prefix; e.g. "wlLike" gives user "wlLikeStar", business "wlLike
        // Diner" and slug "wllike-diner", which keeps each test's data apart.
        User star = signIn(prefix + "Star");
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = prefix + " Diner";
        c.slug = prefix.toLowerCase() + "-diner";
        Company company = api().createCompany(c).execute().body().data;
        Map<String, Object> review = new HashMap<>();
        review.put("video_token", "tok-" + prefix);
        review.put("videoTitle", title);
        api().addReview(company.getId(), review).execute();
        // The follower ends up signed in, so the profile and wall belong to them.
        User me = signIn(prefix + "Fan");
        api().followUser(star.getId()).execute();

        profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(CApp.getInstance(), UserProfileActivity.class).putExtra("USER", me)).setup().get();
        // Lets the activity's queued work run before the pager is switched to page 0.
        idle();
        ((ViewPager) profile.findViewById(R.id.viewPager)).setCurrentItem(0);
        WallFragment wall = find(profile.getSupportFragmentManager(), WallFragment.class);
        return wall.getView().findViewById(R.id.recyclerView);
    }

    private static Review onlyReview() throws Exception {
        // Reads the wall through the API as the signed-in user; exactly one post is required.
        List<Review> posts = api().getWallPosts(new HashMap<>()).execute().body().data;
        assertEquals(1, posts.size());
        return posts.get(0);
    }

    @Test
    public void wallShowsFollowedReviewsAndALikeReachesTheServer() throws Exception {
        RecyclerView wall = wallWithFollowedReview("wlLike", "Best pancakes in town");

        View post = row(wall, "Best pancakes in town");
        assertTrue(texts(post).contains("wlLikeStar Tester"));
        click(post, R.id.like);

        // The lambda cannot throw checked exceptions, so API failures become assertion errors.
        waitFor(() -> {
            try {
                return onlyReview().getLikesCount() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        click(post, R.id.userInfo);
        Intent next = nextStarted(profile);
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wlLikeStar Tester", ((User) next.getSerializableExtra("USER")).getName());
    }

    @Test
    public void onlyMyOwnReviewCanBeDeletedFromTheWall() throws Exception {
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "wlDel Grill";
        c.slug = "wldel-grill";
        // The owner creates the business, and the fan posts a review of it before the shared setup
        // runs. The setup signs in as the fan again, so the wall holds both the fan's own review
        // and the followed user's.
        signIn("wlDelOwner");
        Company company = api().createCompany(c).execute().body().data;
        signIn("wlDelFan");
        Map<String, Object> mine = new HashMap<>();
        mine.put("video_token", "tok-wlDel-mine");
        mine.put("videoTitle", "My grill verdict");
        api().addReview(company.getId(), mine).execute();
        RecyclerView wall = wallWithFollowedReview("wlDel", "Star grill verdict");

        assertEquals(View.GONE, row(wall, "Star grill verdict").findViewById(R.id.delete).getVisibility());
        View own = row(wall, "My grill verdict");
        assertEquals(View.VISIBLE, own.findViewById(R.id.delete).getVisibility());

        click(own, R.id.delete);
        waitFor(() -> !shows(wall, "My grill verdict"));
        assertTrue(shows(wall, "Star grill verdict"));
        // The server also keeps only the followed user's review.
        assertEquals(1, api().getWallPosts(new HashMap<>()).execute().body().data.size());
    }

    @Test
    public void commentsDialogAddsAComment() throws Exception {
        RecyclerView wall = wallWithFollowedReview("wlTalk", "Quiet reading corner");

        click(row(wall, "Quiet reading corner"), R.id.comments);
        ReviewCommentsDialog dialog = find(profile.getSupportFragmentManager(), ReviewCommentsDialog.class);
        waitFor(() -> dialog.getLoadManager().getVisibility() == View.GONE); // the comments have loaded
        EditText message = dialog.getView().findViewById(R.id.messageEditText);

        // A send with the empty field comes first; the single stored comment checked below shows
        // that it added nothing.
        click(dialog.getView(), R.id.send);
        message.setText("Loved the armchairs");
        click(dialog.getView(), R.id.send);

        // Looks up the new comment among the dialog's rows.
        row(dialog.recyclerView, "Loved the armchairs");
        assertEquals("", message.getText().toString());
        Review review = onlyReview();
        List<Comment> comments = api().getReviewComments(review.getId()).execute().body().data;
        assertEquals(1, comments.size());
        assertEquals("Loved the armchairs", comments.get(0).getComment());
    }

    /** Once a wall with no reviews has loaded, nothing is left scheduled: the video poll does not repeat forever. */
    @Test
    public void emptyWallLeavesNoPollRunning() {
        User me = signIn("wlEmpty");
        profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(CApp.getInstance(), UserProfileActivity.class).putExtra("USER", me)).setup().get();
        idle();
        ((ViewPager) profile.findViewById(R.id.viewPager)).setCurrentItem(0);
        View wall = find(profile.getSupportFragmentManager(), WallFragment.class).getView();
        waitFor(() -> wall.findViewById(R.id.noData).getVisibility() == View.VISIBLE);

        // Robolectric reports a zero next-task time when the main looper has nothing queued, so
        // this wait succeeds once no poll remains scheduled.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }
}
