/*
 * Runs the LinkedIn sign-in page in a web view and returns its authorization code to the calling
 * activity, as TwitterLoginActivity does for Twitter. The page address arrives in the LINK extra.
 * When navigation reaches the redirect address, loading stops; the code query value goes back
 * under the extra "code" with RESULT_OK, or RESULT_CANCELED when the redirect carries no code
 * (the user refused, or the page answered an error).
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

public class LinkedinLoginActivity extends BaseActivity {

    public static final String LINK = "LINK";
    public static final String CODE = "code";

    String link;
    @BindView(R.id.loadManager)
    LoadManager loadManager;
    @BindView(R.id.webView)
    AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same screen as the Twitter sign-in: a load manager over a web view.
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

                    webView.stopLoading();
                    String code = Uri.parse(url).getQueryParameter(CODE);
                    if (code != null) {
                        Intent data = new Intent();
                        data.putExtra(CODE, code);
                        setResult(RESULT_OK, data);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    finish();
                }
            }

            @Override
            public void onPageFinished(String url) {
                getLoadManager().finishProgress(true);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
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
