/*
 * Exercises the company profile page against the test backend, as its owner and as visitors. Each
 * test signs users in, creates the company through the API, then opens HomeActivity by company id
 * and polls until the HomeFragment and its view exist. Actions go through the on-screen views.
 * Results are checked on screen and by fetching the company again from the backend. Screens the
 * page starts are read from the activity's started intents, and their results are fed back to the
 * activity by hand.
 */
package com.alvorix.app.Company.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvorix.app.CApp;
import com.alvorix.app.Company.ClaimPageVerificationActivity;
import com.alvorix.app.Company.CompanyTestCase;
import com.alvorix.app.Company.DonateActivity;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.Company.dialogs.ClaimPageDialog;
import com.alvorix.app.Company.dialogs.CompanyRatingsDialog;
import com.alvorix.app.Company.dialogs.PromoteCompanyDialog;
import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.R;
import com.alvorix.app.ContainerActivity;

import java.util.List;

import backend.BackendServer;
import networking.beans.Company;
import networking.beans.User;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.alvorix.app.Company.dialogs.PostReviewDialog;
import com.alvorix.app.Company.dialogs.ReviewDetailsDialog;
import com.alvorix.app.Company.dialogs.ReviewThumbnailDialog;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import frontcapture.FrontCaptureActivity;

import java.io.File;
import java.nio.file.Files;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends CompanyTestCase {

    /**
     * Kept so a test can drive the activity's lifecycle, as the background upload test does with
     * pause and stop.
     */
    private ActivityController<HomeActivity> screen;
    private HomeActivity home;
    /**
     * Set inside open's wait condition and null until the fragment is found.
     */
    private HomeFragment page;

    /** Opens the company page by id, as search results do, and waits for the profile page. */
    private void open(Company company) {
        // Only the id is passed, so the page has to load the company itself, which is why open
        // waits below.
        Intent intent = new Intent(CApp.getInstance(), HomeActivity.class).putExtra("COMPANY_ID", company.getId());
        home = (screen = Robolectric.buildActivity(HomeActivity.class, intent).setup()).get();
        // The assignment inside the condition stores the fragment once found; the view check keeps
        // later findViewById calls off a null view.
        waitFor(() -> (page = find(home, HomeFragment.class)) != null && page.getView() != null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Looks only at fragments added directly to the activity's manager and returns the first
        // of the type, or null; the dialog fragments below are looked up the same way.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    private View view(int id) {
        return page.getView().findViewById(id);
    }

    private String label(int id) {
        // Button text is compared after trimming, so surrounding whitespace does not affect the
        // checks.
        return texts(view(id)).trim();
    }

    /** Clicks the view, or (for the app's ShadowButton, which hands its listener to an inner button) the part that listens. */
    private void click(int id) {
        tap(view(id));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown, so contains checks simply fail
        // and waitFor keeps polling.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** A visitor follows, then unfollows; the button and the backend follow along. */
    @Test
    public void visitorFollowsAndUnfollows() {
        signIn("j7owner");
        Company company = createCompany("Jay Seven Cafe", "https://jayseven.test");
        signIn("j7fan");
        open(company);
        // The company loads asynchronously, so the test waits for the first button state before
        // clicking.
        waitFor(() -> label(R.id.follow).equals("Follow"));

        click(R.id.follow);
        waitFor(() -> label(R.id.follow).equals("Unfollow"));
        // Follow state and follower count are read back from the backend rather than the screen;
        // the count comes back as a string.
        assertTrue(fetch(company.getId()).isFollowing());
        assertEquals("1", fetch(company.getId()).getFollowersCount());

        click(R.id.follow);
        waitFor(() -> label(R.id.follow).equals("Follow"));
        assertFalse(fetch(company.getId()).isFollowing());
    }

    /** A follower the company blocked is told so and the button stays. */
    @Test
    public void blockedFollowerGetsTheError() throws Exception {
        signIn("j7blocked");
        // The fan's id is read while signed in as the fan, before switching to the owner.
        int fan = CApp.getInstance().getSignedInUser().getId();
        signIn("j7blocker");
        Company company = createCompany("Jay Seven Blocking", "https://jaysevenb.test");
        signIn("j7blocked");
        java.util.Map<String, Object> follow = new java.util.HashMap<>();
        follow.put("company_id", company.getId());
        follow.put("user_id", fan);
        // The fan follows through the API first, so the owner has a follower to block.
        api().toggleFollow(follow).execute();
        signIn("j7blocker");
        api().blockFollower(company.getId(), fan).execute();
        signIn("j7blocked");
        open(company);

        click(R.id.follow);
        waitFor(() -> "You are blocked by this company".equals(ShadowToast.getTextOfLatestToast()));
        // The label stays on Follow, since the refused toggle must not flip it.
        assertEquals("Follow", label(R.id.follow));
    }

    /** A visitor joins, then leaves the company's mailing list. */
    @Test
    public void visitorJoinsAndLeavesTheMailingList() {
        signIn("j8owner");
        Company company = createCompany("Jay Eight Books", "https://jayeight.test");
        signIn("j8reader");
        open(company);
        waitFor(() -> label(R.id.joinMailingList).equals("Subscribe"));

        click(R.id.joinMailingList);
        waitFor(() -> label(R.id.joinMailingList).equals("Unsubscribe"));
        assertTrue(fetch(company.getId()).isSubscribed());

        click(R.id.joinMailingList);
        waitFor(() -> label(R.id.joinMailingList).equals("Subscribe"));
        assertFalse(fetch(company.getId()).isSubscribed());
    }

    /** "Message" opens the chat with the company as the second party. */
    @Test
    public void messageOpensTheChatWithTheCompany() {
        signIn("j9owner");
        Company company = createCompany("Jay Nine Garage", "https://jaynine.test");
        User me = signIn("j9client");
        open(company);

        click(R.id.messageBtn);
        // The chat screen is checked only through its intent extras: the company as second party
        // and the signed-in user as account.
        Intent chat = nextStarted(home);
        assertEquals(MessagingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("company", chat.getStringExtra("SECOND_PARTY_TYPE"));
        assertEquals(company.getId(), chat.getIntExtra("SECOND_PARTY_ID", 0));
        assertEquals("Jay Nine Garage", chat.getStringExtra("SECOND_PARTY_NAME"));
        assertEquals("user", chat.getStringExtra("ACCOUNT_TYPE"));
        assertEquals(me.getId(), chat.getIntExtra("ACCOUNT_ID", 0));
    }

    /** The website and a Facebook handle open in the browser; absent links have no icon; the QR code toggles. */
    @Test
    public void linksOpenInTheBrowserAndQrCodeToggles() {
        signIn("j2owner");
        CreateCompanyRequest request = request("Jay Two Studio", "jaytwo.test");
        request.facebook = "jaytwostudio";
        Company company = createCompany(request);
        signIn("j2visitor");
        open(company);

        tap(page.website);
        assertEquals(Uri.parse("http://jaytwo.test"), nextStarted(home).getData());
        tap(page.facebook);
        assertEquals(Uri.parse("https://facebook.com/jaytwostudio"), nextStarted(home).getData());
        // No Twitter handle was set, so its icon is hidden.
        assertEquals(View.GONE, page.twitter.getVisibility());

        click(R.id.qrCode);
        assertEquals(View.VISIBLE, view(R.id.qrCodeLayout).getVisibility());
        click(R.id.qrCode);
        assertEquals(View.GONE, view(R.id.qrCodeLayout).getVisibility());
    }

    /** The rating details show the company's average and number of ratings. */
    @Test
    public void ratingDetailsShowTheRatings() {
        signIn("j3owner");
        Company company = createCompany("Jay Three Diner", "https://jaythree.test");
        signIn("j3critic");
        postReview(company, "Tasty", 4);
        open(company);

        click(R.id.viewRateDetails);
        CompanyRatingsDialog dialog = find(home, CompanyRatingsDialog.class);
        assertNotNull(dialog);
        String shown = texts(dialog.getView());
        // The average 4 and the count 1 are searched as substrings anywhere in the dialog's text,
        // which also serves as the failure message.
        assertTrue(shown, shown.contains("4"));
        assertTrue(shown, shown.contains("1"));
    }

    /** Claiming needs a website; the code e-mailed to the address at its domain makes the claimer the owner. */
    @Test
    public void visitorClaimsThePageWithTheEmailedCode() {
        signIn("j13owner");
        Company company = createCompany("Jay Thirteen Hotel", "https://www.jaythirteen.test/home");
        signIn("j13claimer");
        open(company);

        click(R.id.claimPage);
        ClaimPageDialog dialog = find(home, ClaimPageDialog.class);
        assertEquals("@jaythirteen.test", ((EditText) dialog.getView().findViewById(R.id.emailDomain)).getText().toString());
        tap(dialog.getView().findViewById(R.id.claimPage));
        // Submitting with the local part empty sets the Required error on the field.
        assertEquals("Required", String.valueOf(((EditText) dialog.getView().findViewById(R.id.email)).getError()));
        ((EditText) dialog.getView().findViewById(R.id.email)).setText("boss");
        // Idle the main looper so the text change is handled before the second submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(dialog.getView().findViewById(R.id.claimPage));

        Intent next = nextStarted(home);
        assertEquals(ClaimPageVerificationActivity.class.getName(), next.getComponent().getClassName());
        // The full address is the typed local part joined to the fixed domain: boss plus
        // @jaythirteen.test.
        assertEquals("boss@jaythirteen.test", next.getStringExtra("EMAIL"));
        String code = null;
        // The code is read from the test server's outbox; if several mails went to this address,
        // the last one wins.
        for (BackendServer.OutboxMessage m : server.getOutbox()) if (m.to.equals("boss@jaythirteen.test")) code = m.code;

        ClaimPageVerificationActivity verify = Robolectric.buildActivity(ClaimPageVerificationActivity.class, next).setup().get();
        EditText field = verify.findViewById(R.id.verificationCode);
        // A code certain to differ from the real one: 111111 if the real code happens to be
        // 000000, otherwise 000000.
        field.setText("000000".equals(code) ? "111111" : "000000");
        tap(verify.findViewById(R.id.verify));
        waitFor(() -> "Invalid".equals(String.valueOf(field.getError())));
        field.setText(code);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(verify.findViewById(R.id.verify));
        // The verification screen finishes after the correct code, and ownership is then checked
        // on the backend.
        waitFor(verify::isFinishing);
        assertTrue(fetch(company.getId()).isRepresentative());
    }

    /** Without a website there is no domain to prove, and the user is told so. */
    @Test
    public void claimWithoutWebsiteIsRefused() {
        signIn("j13bowner");
        // A null website leaves no domain to build the claim address from.
        Company company = createCompany("Jay Thirteen Kiosk", null);
        signIn("j13bclaimer");
        open(company);

        click(R.id.claimPage);
        assertTrue(dialogText(), dialogText().contains("Website not provided"));
        // The refusal is a plain dialog, and the claim dialog fragment must not have been added.
        assertEquals(null, find(home, ClaimPageDialog.class));
    }

    /** "Donate" opens the donation screen for this company. */
    @Test
    public void donateOpensTheDonationScreen() {
        signIn("j11owner");
        Company company = createCompany("Jay Eleven Shelter", "https://jayeleven.test");
        signIn("j11giver");
        open(company);

        click(R.id.donate);
        Intent next = nextStarted(home);
        assertEquals(DonateActivity.class.getName(), next.getComponent().getClassName());
        // The company object travels as a Serializable extra and is compared with equals.
        assertEquals(company, next.getSerializableExtra("COMPANY"));
    }

    /** A user with no contacts, socials or Stripe cannot apply and is sent to import contacts first. */
    @Test
    public void promoteWithMissingRequirementsSendsToContacts() {
        signIn("j12owner");
        Company company = createCompany("Jay Twelve Gym", "https://jaytwelve.test");
        signIn("j12promoter");
        open(company);

        click(R.id.promote);
        PromoteCompanyDialog dialog = find(home, PromoteCompanyDialog.class);
        // The requirements check is asynchronous, so the test waits until the complete-settings
        // button shows.
        waitFor(() -> dialog.getView().findViewById(R.id.completeSettings).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.next).getVisibility());

        tap(dialog.getView().findViewById(R.id.completeSettings));
        Intent next = nextStarted(home);
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        // The container screen learns which fragment to show from the FRAGMENT_TYPE extra.
        assertEquals(ContainerActivity.FragmentType.IMPORT_CONTACTS, next.getSerializableExtra("FRAGMENT_TYPE"));
    }

    /** Rating first, then a video picked from storage, a title, a thumbnail: the review reaches the company. */
    @Test
    public void visitorUploadsAVideoReview() throws Exception {
        signIn("j10owner");
        Company company = createCompany("Jay Ten Pizza", "https://jayten.test");
        signIn("j10eater");
        open(company);
        // Permissions are granted up front so the dialog's buttons are not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(R.id.addReview);
        PostReviewDialog post = find(home, PostReviewDialog.class);
        tap(post.getView().findViewById(R.id.uploadVideo));
        // Uploading before choosing a rating is refused with this toast.
        assertEquals("Select company rating first", ShadowToast.getTextOfLatestToast());
        tap(pickVideo(post).getView().findViewById(R.id.submit));

        waitFor(() -> dialogText().contains("Video Uploaded"));
        Company reviewed = fetch(company.getId());
        assertEquals(1, reviewed.getReviewsCount());
        // The single review's rating of 4 becomes the company's average.
        assertEquals(4f, reviewed.getRateValue(), 0.01);
    }

    /** Rates 4, picks a video from storage, titles it, and waits for the thumbnail dialog. */
    private ReviewThumbnailDialog pickVideo(PostReviewDialog post) throws Exception {
        ((MaterialRatingBar) post.getView().findViewById(R.id.myRate)).setRating(4);
        tap(post.getView().findViewById(R.id.uploadVideo));
        Intent chooser = nextStarted(home);
        // The upload button starts a chooser that wraps a GET_CONTENT intent, read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // What the phone's storage and its video decoder would answer.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j10.mp4");
        // The file content does not matter, so 2048 zero bytes are written; the shadow retriever
        // answers duration and frames from the entries registered below.
        Files.write(video.toPath(), new byte[2048]);
        Uri uri = Uri.fromFile(video);
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        // A duration of 10000 ms is what the shadow retriever reports for this source.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // Registers six frames, at 0, 2, 4, 6, 8 and 10 seconds in microseconds, so thumbnail
        // frames can be read across the whole video.
        for (long t = 0; t <= 10000000; t += 2000000)
            ShadowMediaMetadataRetriever.addFrame(source, t, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Feed the picked file back as the chooser's result, then idle so the details dialog gets
        // shown.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ReviewDetailsDialog details = find(home, ReviewDetailsDialog.class);
        ((EditText) details.getView().findViewById(R.id.videoTitle)).setText("Best crust in town");
        ((EditText) details.getView().findViewById(R.id.videoDescription)).setText("Thin and crisp");
        tap(details.getView().findViewById(R.id.next));
        ReviewThumbnailDialog thumbnail = find(home, ReviewThumbnailDialog.class);
        // The thumbnail dialog is ready once its loading indicator is hidden.
        waitFor(() -> !thumbnail.getLoadManager().isShown());
        return thumbnail;
    }

    /** The upload ends after the app went to the background (no looper turn between submit and stop): no crash, the review is posted. */
    @Test
    public void uploadEndingInTheBackgroundDoesNotCrash() throws Exception {
        signIn("j10bgowner");
        Company company = createCompany("Jay Ten Bistro", "https://jaytenbistro.test");
        signIn("j10bgeater");
        open(company);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.addReview);
        // performClick fires the submit listener directly, and the activity is paused and stopped
        // right after, so the upload is still running when the page leaves the foreground.
        pickVideo(find(home, PostReviewDialog.class)).getView().findViewById(R.id.submit).performClick();
        // Pending fragment transactions from the submit are applied before the lifecycle moves on.
        home.getSupportFragmentManager().executePendingTransactions();
        screen.pause().stop();

        // Waits until the shared OkHttp client has no running calls, meaning the upload's request
        // has completed.
        waitFor(() -> APIManager.okHttpClient.dispatcher().runningCallsCount() == 0);
        // Idle so the upload's main-thread callback runs while the activity is stopped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, fetch(company.getId()).getReviewsCount());
    }

    /** Record goes through the capture app's stand-in to the front camera; its video reaches the review details. */
    @Test
    public void visitorRecordsAVideoReviewThroughTheCaptureApp() {
        signIn("j10recowner");
        Company company = createCompany("Jay Ten Grill", "https://jaytengrill.test");
        signIn("j10recorder");
        open(company);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, the public Downloads folder lies in the external storage the file provider shares.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        click(R.id.addReview);
        PostReviewDialog post = find(home, PostReviewDialog.class);
        ((MaterialRatingBar) post.getView().findViewById(R.id.myRate)).setRating(5);
        tap(post.getView().findViewById(R.id.recordVideo));

        Intent record = nextStarted(home);
        assertEquals(FrontCaptureActivity.class.getName(),
                home.getPackageManager().resolveActivity(record, 0).activityInfo.name);
        // A copy of the record intent starts the capture activity, as the system would.
        FrontCaptureActivity capture = Robolectric.buildActivity(FrontCaptureActivity.class, new Intent(record)).setup().get();
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The output location the page chose is passed through unchanged to the camera intent.
        assertEquals(record.getParcelableExtra(MediaStore.EXTRA_OUTPUT), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The camera returns with no data, since the output location already names the file, and
        // capture then finishes.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(capture.isFinishing());
        // Robolectric does not chain results between activities built separately, so capture's
        // result code and intent are forwarded to home by hand.
        shadowOf(home).receiveResult(record, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        waitFor(() -> find(home, ReviewDetailsDialog.class) != null);
    }

    /** The representative picks and crops a new logo; the backend stores it and the user is told. */
    @Test
    public void representativeChangesTheLogo() throws Exception {
        signIn("j14owner");
        Company company = createCompany("Jay Fourteen Print", "https://jayfourteen.test");
        open(company);

        click(R.id.picture);
        // Tapping the picture as the owner shows the image picker dialog.
        assertNotNull(find(home, PickImageDialog.class));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j14.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            // Writes a valid 40x40 PNG to the cache directory to serve as the picked image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((IPickResult) page).onPickResult(new PickResult(Uri.fromFile(picked), picked.getPath(), null));
        Intent crop = nextStarted(home);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        // The crop result is returned under CROP_IMAGE_EXTRA_RESULT_URI, here pointing at the same
        // file.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(picked)));
        waitFor(() -> dialogText().contains("Your brand has been updated"));
        // The backend's logo field must be set after the upload.
        assertNotNull(fetch(company.getId()).getLogo());
    }
}
