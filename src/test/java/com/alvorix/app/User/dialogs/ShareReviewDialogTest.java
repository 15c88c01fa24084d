package com.alvorix.app.User.dialogs;

import static com.alvorix.app.User.Screens.*;

import android.content.Intent;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.alvorix.app.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

import networking.beans.Company;
import networking.beans.Review;
import networking.beans.User;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareReviewDialogTest extends BackendTestCase {

    /** The share sheet lists the reviewer's followers; there is no share endpoint behind a pick. */
    @Test
    public void shareFromThePlayerListsMyFollowers() throws Exception {
        User me = signIn("srAuthor");
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "Sr Tea House";
        c.slug = "sr-tea-house";
        Company company = api().createCompany(c).execute().body().data;
        Map<String, Object> body = new HashMap<>();
        body.put("video_token", "tok-sr");
        body.put("videoTitle", "Jasmine tasting");
        Review review = api().addReview(company.getId(), body).execute().body().data;
        signIn("srFollower");
        api().followUser(me.getId()).execute();
        signIn("srAuthor");

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(CApp.getInstance(), VideoPlayerActivity.class).putExtra(VideoPlayerActivity.REVIEW, review)).setup().get();
        click(player.getWindow().getDecorView(), R.id.share);

        ShareReviewDialog share = find(player.getSupportFragmentManager(), ShareReviewDialog.class);
        row(share.recyclerView, "srFollower Tester");
    }
}
