/*
 * Shows the terms of use in an AdvancedWebView, the way PrivacyPolicyActivity shows the privacy
 * policy. The load manager runs while a page loads; its retry button loads the page again. Links
 * followed on the page stay inside this web view. BusinessGuidelinesActivity and
 * ContentPolicyActivity are the same screen on another page, through getPageUrl and getPageTitle.
 */
package com.alvorix.app.User;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import helpers.CLog;

import im.delight.android.webview.AdvancedWebView;

public class TermsActivity extends BaseActivity {

    @BindView(R.id.webView)
    AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);

        setTitle(getPageTitle());
        initializeViews();

        loadWebView();
    }

    protected String getPageTitle() {
        return "Terms of Use";
    }

    protected String getPageUrl() {
        return "https://app.example/terms";
    }

    private void initializeViews() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWebView();
            }
        });

        webView.setWebViewClient(new CBrowser());

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setClickable(true);
    }

    private void loadWebView() {
        getLoadManager().startProgress();
        webView.loadUrl(getPageUrl());
    }

    private class CBrowser extends WebViewClient {
        /**
         * Set when the main page fails, so onPageFinished leaves the error and its retry showing.
         */
        boolean errorOccurred = false;

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            errorOccurred = false;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (!errorOccurred)
                getLoadManager().finishProgress(true);
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            CLog.e(TAG, error);

            if (request.isForMainFrame()) {
                errorOccurred = true;
                getLoadManager().finishProgress(false, String.valueOf(error.getDescription()));
            }
        }
    }
}
