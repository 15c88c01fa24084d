/*
 * Creates a company and a video review through the API as one signed-in user. It then opens the
 * video player on that review, follows its edit button and checks that the editor shows the
 * review's title and description.
 */
package com.alvorix.app.User;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.Review;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditReviewActivityTest extends BackendTestCase {

    /** The player's edit opens the review's editor filled in; its Save has no endpoint to call. */
    @Test
    public void editFromThePlayerOpensTheReviewFilledIn() throws Exception {
        signIn("erAuthor");
        CreateCompanyRequest c = new CreateCompanyRequest();
        // The same value goes into both name fields, with the slug set alongside.
        c.name = c.companyName = "Er Noodle Bar";
        c.slug = "er-noodle-bar";
        Company company = api().createCompany(c).execute().body().data;
        Map<String, Object> body = new HashMap<>();
        body.put("video_token", "tok-er");
        body.put("videoTitle", "Hand-pulled noodles");
        body.put("videoDescription", "Chewy and fresh");
        // The title and description in this map are the values the editor must show.
        Review review = api().addReview(company.getId(), body).execute().body().data;

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(CApp.getInstance(), VideoPlayerActivity.class).putExtra(VideoPlayerActivity.REVIEW, review)).setup().get();
        click(player.getWindow().getDecorView(), R.id.edit);
        Intent edit = nextStarted(player);
        assertEquals(EditReviewActivity.class.getName(), edit.getComponent().getClassName());

        EditReviewActivity editor = Robolectric.buildActivity(EditReviewActivity.class, edit).setup().get();
        assertEquals("Hand-pulled noodles", ((TextView) editor.findViewById(R.id.videoTitle)).getText().toString());
        assertEquals("Chewy and fresh", ((TextView) editor.findViewById(R.id.videoDescription)).getText().toString());
    }
}
