/*
 * Opens the LINK extra in a web view and waits for a redirect to a fixed return address, then
 * hands a result back to the caller and finishes. If the redirect carries both merchantId and
 * merchantIdInPayPal, they are returned under the same keys with RESULT_OK. Otherwise the caller
 * gets RESULT_CANCELED. A load indicator covers page loading, shows the page's error text when
 * loading fails, and retries by loading the link again.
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

public class ConnectPaypalActivity extends BaseActivity {
    public static final String LINK = "LINK";
    /**
     * These two constants are used both as the query parameter names read from the redirect and as
     * the extra keys in the result Intent.
     */
    public static final String MERCHANT_ID = "merchantId";
    public static final String MERCHANT_ID_IN_PAYPAL = "merchantIdInPayPal";

    @BindView(R.id.loadManager)
    LoadManager loadManager;

    @BindView(R.id.webView)
    AdvancedWebView webView;

    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_paypal);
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
                    String mId = uri.getQueryParameter(MERCHANT_ID);
                    String mIdPP = uri.getQueryParameter(MERCHANT_ID_IN_PAYPAL);

                    // Both parameters must be present. A redirect carrying only ?merchantId=7
                    // returns RESULT_CANCELED with no extras.
                    if(mId!=null && mIdPP!=null) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(MERCHANT_ID, mId);
                        returnIntent.putExtra(MERCHANT_ID_IN_PAYPAL, mIdPP);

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
                // Marks loading as done every time any page finishes, including pages reached
                // before the redirect.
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
     * The retry listener calls loadInfo again, which sets the same listener again, restarts the
     * indicator and reloads link from the beginning.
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
