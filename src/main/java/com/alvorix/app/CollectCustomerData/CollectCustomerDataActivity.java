/*
 * Runs a paged form that collects one customer's details for a single company and queues them for
 * upload. Each page reports back through the NavigationListener callbacks. Every callback writes
 * straight into one shared SubmitCustomerDataRequest, except the picture, which is kept as a file
 * path until submission. Next on the last page compresses that picture on a background task and
 * adds the finished request to the application's queue. It then starts PostReviewService and
 * relaunches this screen with the same company, so the form starts empty. Leaving through back
 * requires PIN verification.
 */
package com.alvorix.app.CollectCustomerData;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.CollectCustomerData.adapters.CollectCustomerDataViewPagerAdapter;
import com.alvorix.app.CollectCustomerData.interfaces.NavigationListener;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.PostReviewService;
import com.venmo.android.pin.util.PinHelper;

import global.CustomViews.CustomViewPager;
import global.Helpers.MyToasty;

import helpers.CLog;
import helpers.ImageCompressor;
import helpers.Util;
import helpers.ZiggeoHelper;

import networking.beans.Company;
import networking.queries.SubmitCustomerDataRequest;

public class CollectCustomerDataActivity extends BaseActivity implements NavigationListener{

    /**
     * Intent extra key for the serialized Company; the launching intent must carry it, because
     * onCreate dereferences it immediately.
     */
    public static final String COMPANY = "COMPANY";

    @BindView(R.id.picture)
    public ImageView picture;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    Company company;

    CollectCustomerDataViewPagerAdapter adapter;

    /**
     * Holds every answer from every page; since each activity instance creates its own, the
     * relaunch after submission starts with an empty request.
     */
    SubmitCustomerDataRequest submitCustomerDataRequest = new SubmitCustomerDataRequest();

    ZiggeoHelper ziggeoHelper;
    /**
     * Matched in onActivityResult so only the PIN screen's result can close this activity.
     */
    private static final int VERIFY_PIN_CODE_REQUEST = 400;
    /**
     * Only the path is kept here because compressing the image to base64 is deferred to
     * submitData, off the main thread.
     */
    String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_customer_data);
        // Binding must come after setContentView and before initializeViews and loadInfo, which
        // use viewPager, picture and name.
        ButterKnife.bind(this);

        company = (Company) getIntent().getSerializableExtra(COMPANY);

        submitCustomerDataRequest.setCompanyId(company.getId());

        initializeViews();
        loadInfo();
    }

    private void initializeViews() {
        ziggeoHelper = new ZiggeoHelper(this);
        // With swiping off, pages change only through onNextPressed and onPrevPressed.
        viewPager.setPagingEnabled(false);
        adapter = new CollectCustomerDataViewPagerAdapter(getSupportFragmentManager(), this, company);
        viewPager.setAdapter(adapter);
        // Keeps pages alive off-screen, so values typed on earlier pages survive while the user
        // moves back and forth.
        viewPager.setOffscreenPageLimit(5);
    }

    private void loadInfo() {
        if(company == null){
            return;
        }

        // The brand drawable serves as both the placeholder and the error image.
        Util.loadImage(company.getLogo(), picture, R.drawable.brand, R.drawable.brand);
        name.setText(company.getName());
    }

    @Override
    public void onNameEntered(String text) {
        submitCustomerDataRequest.setName(text);
    }

    @Override
    public void onPhoneEntered(String text) {
        submitCustomerDataRequest.setPhone(text);
    }

    @Override
    public void onEmailEntered(String text) {
        submitCustomerDataRequest.setEmail(text);
    }

    @Override
    public void onPictureEntered(String path) {
        picturePath = path;
    }


    @Override
    public void onVideoEntered(Uri path, Bitmap thumbnail) {
        submitCustomerDataRequest.setVideoPath(path);
        submitCustomerDataRequest.setThumbnail(thumbnail);
    }


    @Override
    public void onOptionalsEntered(String birthdate, String gender, String facebook, String twitter, String instagram) {
        submitCustomerDataRequest.setBirthDate(birthdate);
        submitCustomerDataRequest.setGender(gender);
        submitCustomerDataRequest.setFacebook(facebook);
        submitCustomerDataRequest.setTwitter(twitter);
        submitCustomerDataRequest.setInstagram(instagram);
    }

    @Override
    public void onNextPressed() {
        CLog.e(TAG, "onNextPressed");

        // For example, with 4 pages, index 2 moves to 3; at index 3, 3 + 1 is not less than 4, so
        // the data is submitted instead.
        if(viewPager.getCurrentItem() + 1 < adapter.getCount()){
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            CLog.e(TAG, "else");
            submitData();
        }
    }

    private void submitData() {
        // The dialog stays up until onPostExecute finishes the queueing.
        getDialogHelper().showLoadingDialog(this, "Submitting");

        new AsyncTask<Void, Void, String>(){
            @Override
            protected String doInBackground(Void... voids) {
                // Runs off the main thread; the returned base64 string is handed to onPostExecute
                // on the main thread.
                String base64 = ImageCompressor.compressAndGetBase64(picturePath);
                return base64;
            }
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // The picture is the last field set, so the request is complete only at this
                // point.
                submitCustomerDataRequest.setPicture(s);

                // Queue the request and let the service upload it in the background
                getCApp().getSubmitCustomerDataRequests().add(submitCustomerDataRequest);
                startService(new Intent(CollectCustomerDataActivity.this, PostReviewService.class));

                // Restart the flow with a fresh form for the next customer
                Intent intent = new Intent(CollectCustomerDataActivity.this, CollectCustomerDataActivity.class);
                // Passes the same company on, so the next customer's form belongs to it.
                intent.putExtra(CollectCustomerDataActivity.COMPANY, company);
                startActivity(intent);
                finish();

                getDialogHelper().hideLoadingDialog();
                MyToasty.success(CollectCustomerDataActivity.this, "Uploading review in background.");
            }
        }.execute();
    }

    @Override
    public void onPrevPressed() {
        // On the first page this goes through the PIN check that onBackPressed enforces.
        if(viewPager.getCurrentItem() > 0){
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen is only possible after verifying the saved PIN
        Intent intent = new Intent(this, PinActivity.class);
        // When no default PIN is saved, nothing is started and super is not called, so back does
        // nothing.
        if(PinHelper.hasDefaultPinSaved(this)) {
            intent.putExtra("PIN_MODE", PinActivity.PinMode.VERIFY);
            intent.putExtra("CAN_EXIT_ON_VERIFY", true);
            intent.putExtra("DISABLE_LOGOUT_ON_VERIFY", true);
            startActivityForResult(intent, VERIFY_PIN_CODE_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful verification closes the screen; cancelling the PIN screen leaves the
        // form as it was.
        if (requestCode == VERIFY_PIN_CODE_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
    }
}
