/*
 * Runs an OAuth sign-in page in a web view and returns the result to the calling activity. The
 * page address arrives in the LINK extra, and loadInfo shows progress and loads it. The listener
 * set in initializeViews checks every page start. When navigation reaches the redirect prefix,
 * loading stops, the user, oauth_token and oauth_verifier query values are copied into the result
 * intent, and the activity finishes. initializeViews runs before loadInfo so that the listener
 * sees the first page.
 */
package com.alvorix.app.Startup;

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

public class TwitterLoginActivity extends BaseActivity {

    /**
     * The three OAuth keys serve both as the query parameter names read from the redirect and as
     * the extra names in the result, so callers read the result with these constants.
     */
    public static final String LINK = "LINK";
    public static final String USER = "user";
    public static final String OAUTH_TOKEN = "oauth_token";
    public static final String OAUTH_VERIFIER = "oauth_verifier";

    String link;
    @BindView(R.id.loadManager)
    LoadManager loadManager;
    @BindView(R.id.webView)
    AdvancedWebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_twitter_login);
        ButterKnife.bind(this);

        link = getIntent().getStringExtra(LINK);

        initializeViews();
        loadInfo();

    }

    private void initializeViews() {
        AdvancedWebView.Listener webViewListener = new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {

                CLog.e(TAG, url);

                String exactUrl = url.replace("www.", "");
                if (exactUrl.startsWith("https://redirect.example")) {

                    // Loading stops before the redirect target renders, since only its query
                    // string is needed.
                    webView.stopLoading();
                    // The original url is parsed, not the stripped copy, so the query values are
                    // read exactly as sent.
                    Uri data = Uri.parse(url);
                    String user = data.getQueryParameter(USER);
                    String oauthToken = data.getQueryParameter(OAUTH_TOKEN);
                    String oauthVerifier = data.getQueryParameter(OAUTH_VERIFIER);
                    // RESULT_OK needs all three values; if any one is missing, the result is
                    // RESULT_CANCELED with no data.
                    if(user != null && oauthToken != null && oauthVerifier != null) {

                        Intent data2 = new Intent();
                        data2.putExtra(USER, user);
                        data2.putExtra(OAUTH_TOKEN, oauthToken);
                        data2.putExtra(OAUTH_VERIFIER, oauthVerifier);
                        setResult(RESULT_OK, data2);

                    } else {

                        setResult(RESULT_CANCELED);

                    }
                    // The activity finishes in both cases, which hands control back to the
                    // caller's onActivityResult.
                    finish();
                }
            }

            @Override
            public void onPageFinished(String url) {

                // Every finished page hides progress, including the pages before the redirect.
                getLoadManager().finishProgress(true);

            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {

                // A page error shows its description, with the retry set in loadInfo that reloads
                // link from the start.
                getLoadManager().finishProgress(false, description);

            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

            }

            @Override
            public void onExternalPageRequest(String url) {

            }
        };
        webView.setListener(this, webViewListener);
        // Media may play without a user tap, and http content inside https pages is blocked.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setMixedContentAllowed(false);
    }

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
