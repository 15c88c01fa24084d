/*
 * Opens the LINK extra in a web view and watches each page that starts loading for a redirect to a
 * fixed return address. When that redirect arrives, its code and scope query parameters are
 * returned to the caller with RESULT_OK if both are present, or RESULT_CANCELED otherwise, and the
 * screen finishes. A load indicator covers page loading, shows the error description on failure,
 * and retries by loading the link again.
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

public class LinkPayPalActivity extends BaseActivity {
    public static final String LINK = "LINK";
    /**
     * CODE and SCOPE are used both as the query parameter names read from the redirect and as the
     * extra keys in the result Intent.
     */
    public static final String CODE = "code";
    public static final String SCOPE = "scope";

    @BindView(R.id.loadManager)
    LoadManager loadManager;

    @BindView(R.id.webView)
    AdvancedWebView webView;

    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_paypal);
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
                    String code = uri.getQueryParameter(CODE);
                    String scope = uri.getQueryParameter(SCOPE);

                    // Both values are required. For example, a redirect with ?code=abc but no
                    // scope gives RESULT_CANCELED with no extras.
                    if(code!=null && scope!=null) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(CODE, code);
                        returnIntent.putExtra(SCOPE, scope);

                        setResult(Activity.RESULT_OK, returnIntent);
                    }
                    else {
                        setResult(Activity.RESULT_CANCELED);
                    }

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
        // Mixed content is refused, so http resources inside an https page are not loaded.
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
