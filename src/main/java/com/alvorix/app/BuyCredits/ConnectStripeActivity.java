/*
 * Loads the LINK extra in a web view, and as soon as a page beginning with the fixed return
 * address starts loading, sets RESULT_OK (RESULT_CANCELED if it carries an error) and finishes. The caller receives only the result code,
 * because the returned Intent has no extras. A load indicator tracks page loading, shows the error
 * description on failure, and retries by loading the link again.
 */
package com.alvorix.app.BuyCredits;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

import helpers.CLog;

import im.delight.android.webview.AdvancedWebView;

public class ConnectStripeActivity extends BaseActivity {
    /**
     * Key of the intent extra that holds the first url to load. If it is absent, link is null.
     */
    public static final String LINK = "LINK";

    @BindView(R.id.loadManager)
    LoadManager loadManager;

    @BindView(R.id.webView)
    AdvancedWebView webView;

    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_stripe);
        ButterKnife.bind(this);

        link = getIntent().getStringExtra(LINK);

        initializeViews();
        loadInfo();
    }

    private void initializeViews() {
        webView.setListener(this, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                CLog.e(TAG, url);

                //we have entered redirect page, you can now grab the parameters
                if(url.replace("www.","").startsWith("https://merchant.example")) {
                    Uri uri = Uri.parse(url);
                    uri.getQueryParameter("code");
                    uri.getQueryParameter("scope");

                    Intent returnIntent = new Intent();
                    setResult(uri.getQueryParameter("error") == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, returnIntent);

                    finish();
                }
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                // A load error puts the indicator into its failed state and shows the web view's
                // description.
                getLoadManager().finishProgress(false, description);
            }

            @Override
            public void onPageFinished(String url) {
                // Marks loading as done every time any page finishes.
                getLoadManager().finishProgress(true);
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
            }

            @Override
            public void onExternalPageRequest(String url) {
            }
        });
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Mixed content is refused, so http resources on an https page are blocked.
        webView.setMixedContentAllowed(false);
    }

    /**
     * The retry listener calls this method again, which sets the same listener again, restarts the
     * indicator and reloads link from the start.
     */
    private void loadInfo() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInfo();
            }
        });

        getLoadManager().startProgress();

        webView.loadUrl(link);
    }
}
