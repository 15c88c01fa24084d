/*
 * Shows a PayPal page in a web view and turns the final redirect into an activity result. onCreate
 * reads the start link and a PaymentType from the intent, installs the page listener, then loads
 * the link. Each page start is checked for an https return URL on a fixed host. On a match its
 * query parameters are read according to the PaymentType, packed into a PaypalCheckoutResult under
 * PAYPAL_CHECKOUT_RESULT, and the activity finishes. Progress and retry are handled through the
 * LoadManager.
 */
package com.alvorix.app.BuyCredits;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.google.gson.annotations.SerializedName;

import global.CustomViews.LoadManager;

import helpers.CLog;

import im.delight.android.webview.AdvancedWebView;

import java.io.Serializable;

public class PayPalCheckoutActivity extends BaseActivity {
    /**
     * Intent extra keys a caller sets: the URL to open and an optional PaymentType.
     */
    public static final String LINK = "LINK";
    public static final String PAYMENT_TYPE = "PAYMENT_TYPE";

    /**
     * Query parameter names read from the return URL; matching is case-sensitive, so "PayerID"
     * must arrive with that exact spelling.
     */
    private static final String SUCCESS = "success";
    private static final String TOKEN = "token";
    private static final String PAYER_ID = "PayerID";
    private static final String P_ID = "pId";
    private static final String P_COUNT = "pCount";

    private static final String SUBSCRIPTION_ID = "subscription_id";
    private static final String BA_TOKEN = "ba_token";

    /**
     * Extra key under which a RESULT_OK reply carries the PaypalCheckoutResult.
     */
    public static final String PAYPAL_CHECKOUT_RESULT = "PaypalCheckoutResult";

    @BindView(R.id.loadManager) LoadManager loadManager;
    @BindView(R.id.webView) AdvancedWebView webView;

    String link;
    PaymentType paymentType = PaymentType.CHECKOUT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_checkout);
        ButterKnife.bind(this);

        link = getIntent().getStringExtra(LINK);

        // getSerializableExtra yields null when the caller set no type, which falls back to
        // CHECKOUT.
        paymentType = (PaymentType) getIntent().getSerializableExtra(PAYMENT_TYPE);
        if (paymentType == null) {
            paymentType = PaymentType.CHECKOUT;
        }

        // The listener is installed before the first load so that even an immediate redirect to
        // the return URL is seen.
        initializeViews();
        loadInfo();
    }

    private void initializeViews() {
        webView.setListener(this, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                CLog.e(TAG, url);
                // The checkout ends with a redirect back to the site; its query parameters carry the result
                Uri uri = Uri.parse(url);
                // Any other URL is left to load normally in the web view.
                if (isReturnUrl(uri)) {

                    String success = uri.getQueryParameter(SUCCESS);
                    String token = uri.getQueryParameter(TOKEN);

                    if (paymentType == PaymentType.CHECKOUT) {
                        String payerID = uri.getQueryParameter(PAYER_ID);
                        String pId = uri.getQueryParameter(P_ID);
                        String pCount = uri.getQueryParameter(P_COUNT);

                        // All five parameters must be present, or the result is RESULT_CANCELED.
                        // For example, success=true, token=T, PayerID=P, pId=3 and pCount=10 give
                        // a result of true, T, P, 3 and 10. Boolean.parseBoolean never throws and
                        // turns anything but "true" in any case into false.
                        if (success != null && token != null && payerID != null && pId != null && pCount != null) {
                            PaypalCheckoutResult result;
                            try {
                                result = new PaypalCheckoutResult(Boolean.parseBoolean(success),
                                        token, payerID, Integer.parseInt(pId), Integer.parseInt(pCount));
                            } catch (Exception e) {
                                global.Helpers.CLog.e(TAG, e.getMessage(), e);
                                finish();
                                return;
                            }

                            Intent intent = new Intent();
                            intent.putExtra(PAYPAL_CHECKOUT_RESULT, result);
                            setResult(RESULT_OK, intent);
                        } else {
                            setResult(RESULT_CANCELED);
                        }
                    } else if (paymentType == PaymentType.TRANSFER) {

                        // A transfer needs only the token; success and the other parameters are
                        // ignored.
                        if (token != null) {
                            PaypalCheckoutResult result;
                            try {
                                result = new PaypalCheckoutResult(token);
                            } catch (Exception e) {
                                global.Helpers.CLog.e(TAG, e.getMessage(), e);
                                finish();
                                return;
                            }

                            Intent intent = new Intent();
                            intent.putExtra(PAYPAL_CHECKOUT_RESULT, result);
                            setResult(RESULT_OK, intent);
                        } else {
                            setResult(RESULT_CANCELED);
                        }
                    } else if (paymentType == PaymentType.SUBSCRIPTION) {
                        String subscriptionId = uri.getQueryParameter(SUBSCRIPTION_ID);
                        String baToken = uri.getQueryParameter(BA_TOKEN);

                        // A subscription needs success, token, subscription_id and ba_token; it
                        // has no PayerID, pId or pCount.
                        if (success != null && token != null && subscriptionId != null && baToken != null) {
                            PaypalCheckoutResult result;
                            try {
                                result = new PaypalCheckoutResult(Boolean.parseBoolean(success),
                                        token, subscriptionId, baToken);
                            } catch (Exception e) {
                                global.Helpers.CLog.e(TAG, e.getMessage(), e);
                                finish();
                                return;
                            }

                            Intent intent = new Intent();
                            intent.putExtra(PAYPAL_CHECKOUT_RESULT, result);
                            setResult(RESULT_OK, intent);
                        } else {
                            setResult(RESULT_CANCELED);
                        }
                    }

                    // Every return URL ends the activity, whether a result or a cancel was set.
                    finish();
                }
            }

            @Override
            public void onPageFinished(String url) {
                // Runs for every finished page, so the progress indicator closes after each
                // navigation.
                getLoadManager().finishProgress(true);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                // Shows the error description. The retry listener set in loadInfo reloads the
                // start link from scratch.
                getLoadManager().finishProgress(false, description);
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

            }

            @Override
            public void onExternalPageRequest(String url) {

            }
        });

        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setMixedContentAllowed(false);
    }

    private static boolean isReturnUrl(Uri uri) {
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase("shop.example") || host.equalsIgnoreCase("www.shop.example"));
    }

    private void loadInfo() {
        // The retry handler calls this method again, so each retry restarts progress and reloads
        // the original link, not the page that failed.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInfo();
            }
        });
        getLoadManager().startProgress();

        webView.loadUrl(link);
    }

    /**
     * Serializable so it can travel as an intent extra. Fields are boxed because each constructor
     * fills only its own subset and leaves the rest null. The SerializedName annotation gives
     * payerId the JSON key "payerID" when Gson handles it.
     */
    public static class PaypalCheckoutResult implements Serializable {
        Boolean success;
        String token;
        String subscriptionId;
        String baToken;
        @SerializedName("payerID") String payerId;
        Integer pId;
        Integer pCount;

        /**
         * CHECKOUT result; pId and pCount are already parsed to int by the caller, which is where
         * a format error surfaces.
         */
        public PaypalCheckoutResult(boolean success, String token, String payerId, int pId, int pCount) {
            this.success = success;
            this.token = token;
            this.payerId = payerId;
            this.pId = pId;
            this.pCount = pCount;
        }

        /**
         * SUBSCRIPTION result; payerId, pId and pCount stay null.
         */
        public PaypalCheckoutResult(boolean success, String token, String subscriptionId, String baToken) {
            this.success = success;
            this.token = token;
            this.subscriptionId = subscriptionId;
            this.baToken = baToken;
        }

        /**
         * TRANSFER result; success stays null rather than false.
         */
        public PaypalCheckoutResult(String token) {
            this.token = token;
        }
    }

    public enum PaymentType {
        CHECKOUT,
        SUBSCRIPTION,
        TRANSFER
    }
}
