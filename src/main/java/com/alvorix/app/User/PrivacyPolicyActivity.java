/*
 * Shows a policy page in an AdvancedWebView. onCreate sets the layout, binds the view, configures
 * the WebView and starts a load. The base class's load manager is started before each load and
 * finished by the WebView client when a page finishes; its retry button reloads the page. The
 * inner CBrowser client keeps followed links inside this WebView and records load errors in a
 * flag.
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

public class PrivacyPolicyActivity extends BaseActivity {
    private static final String PRIVACY_POLICY = "<div data-v-0f3ce3af=\"\"><div data-v-0f3ce3af=\"\" class=\"row\"><div data-v-0f3ce3af=\"\" class=\"col-12\"><h1 data-v-0f3ce3af=\"\" class=\"heading text-center\">Content Policy</h1><div data-v-0f3ce3af=\"\"><h3 data-v-0f3ce3af=\"\">\n" +
            "                            To stay in compliance with carrier guidelines and the law, users of the Attentive service\n" +
            "                            must follow certain rules with respect to messaging content.\n" +
            "                        </h3><h3 data-v-0f3ce3af=\"\">Attentive will not provide its service to any client that violates the below content prohibitions.</h3></div><div data-v-0f3ce3af=\"\"><h3 data-v-0f3ce3af=\"\">The messaging content or call-to-action of any Attentive programs may not contain or promote the following content:</h3><h2 data-v-0f3ce3af=\"\"><u data-v-0f3ce3af=\"\"><strong data-v-0f3ce3af=\"\">SHAFT</strong></u> Content (sex, hate, alcohol, firearms, tobacco): </h2><h3 data-v-0f3ce3af=\"\" class=\"mb-0\">Sex</h3><p data-v-0f3ce3af=\"\">Adult or otherwise offensive, inappropriate, pornographic, or obscene content.</p><h3 data-v-0f3ce3af=\"\" class=\"mb-0 mt-3\">Hate</h3><ul data-v-0f3ce3af=\"\"><li data-v-0f3ce3af=\"\">Profanity or hate speech.</li><li data-v-0f3ce3af=\"\">Depictions or endorsements of violence.</li><li data-v-0f3ce3af=\"\">Harassment, or any communications from groups whose primary purpose is deemed to be spreading hate.</li><li data-v-0f3ce3af=\"\">Libelous, defamatory, discriminatory, or otherwise malicious or harmful speech.</li></ul><h3 data-v-0f3ce3af=\"\" class=\"mb-0 mt-3\">Alcohol</h3><h3 data-v-0f3ce3af=\"\" class=\"mb-0 mt-3\">Firearms</h3><h3 data-v-0f3ce3af=\"\" class=\"mb-0 mt-3\">Tobacco</h3><p data-v-0f3ce3af=\"\">Endorsement of illegal or illicit drugs. This includes cannabis and CBD.</p><h3 data-v-0f3ce3af=\"\" class=\"mb-0 mt-3\">Gambling:</h3><p data-v-0f3ce3af=\"\">The gambling category is restricted to informational texts only.</p><p data-v-0f3ce3af=\"\">Promotional or marketing texts related to gambling are prohibited.</p><p data-v-0f3ce3af=\"\">Messages around lotto numbers, the results of a sports game or other informational texts (e.g. – <i data-v-0f3ce3af=\"\"> “10 minutes to game time!”</i>) are acceptable.</p><p data-v-0f3ce3af=\"\">However, language that is encouraging or promotional is prohibited.</p><p data-v-0f3ce3af=\"\">For example, no coupons, deals, or promotional messaging related to gambling (ie. you cannot say&nbsp;<i data-v-0f3ce3af=\"\">“Gambling Company: Log in today to get $5 in free credits!“</i>).</p><h2 data-v-0f3ce3af=\"\" class=\"mt-4 mb-1\">Illegal Content:</h2><p data-v-0f3ce3af=\"\">Any content related to anything that is illegal.</p><h3 data-v-0f3ce3af=\"\" class=\"mt-2 mb-1\">IP Infringement; Violation of Third-Party Rights:</h3><p data-v-0f3ce3af=\"\">Content that infringes, violates, or misappropriates any third-party right, including any copyright, trademark, patent, trade secret, moral right, privacy right, right of publicity, or any other intellectual property or proprietary right.</p><p data-v-0f3ce3af=\"\">Content that slanders, defames or libels.</p><h2 data-v-0f3ce3af=\"\" class=\"mt-3 mb-1\">Protected Health Information:</h2><p data-v-0f3ce3af=\"\">Any Protected Health Information as defined by HIPAA (Health Insurance Portability and Accountability Act of 1996). This is information that “relates to the past, present, or future physical or mental health condition of an individual; the provision of health care to an individual; or the past, present or future payment for the provision of health care to an individual.”</p><p data-v-0f3ce3af=\"\" class=\"mt-2\"><strong data-v-0f3ce3af=\"\">Sensitive Data:</strong><i data-v-0f3ce3af=\"\">“Sensitive Data”</i> in above context means: </p><p data-v-0f3ce3af=\"\">(a) social security number, passport number, driver’s license number, or similar identifier (or any portion thereof);</p><p data-v-0f3ce3af=\"\">(b) credit or debit card number (other than the truncated (last four digits) of a credit or debit card), financial information, banking account numbers or passwords;</p><p data-v-0f3ce3af=\"\">(c) employment, financial, genetic, biometric or health information;</p><p data-v-0f3ce3af=\"\">(d) racial, ethnic, political or religious affiliation, trade union membership, or information about sexual life or sexual orientation;</p><p data-v-0f3ce3af=\"\">(e) account passwords, mother’s maiden name, or date of birth;</p><p data-v-0f3ce3af=\"\">(f) criminal history;</p><p data-v-0f3ce3af=\"\">or (g) any other information or combinations of information that falls within the definition of “special categories of data” under GDPR or any other applicable law relating to privacy and data protection.</p><ul data-v-0f3ce3af=\"\" class=\"list-style mt-2\"><li data-v-0f3ce3af=\"\">\n" +
            "                                • Fraudulent messages, malicious content (such as malware or viruses) or any content that is designated to intentionally evade filters.\n" +
            "                            </li><li data-v-0f3ce3af=\"\">\n" +
            "                                • Donations (political or charitable).\n" +
            "                            </li><li data-v-0f3ce3af=\"\">\n" +
            "                                • Sweepstakes: sites that primarily run or aggregate sweepstakes or contests.\n" +
            "                            </li><li data-v-0f3ce3af=\"\">\n" +
            "                                • Marketing/lead generation services.\n" +
            "                            </li><li data-v-0f3ce3af=\"\">\n" +
            "                                • Aggregation services that don’t actually sell a product but link to external services.\n" +
            "                            </li><li data-v-0f3ce3af=\"\">\n" +
            "                                • Loan services not from direct lenders.\n" +
            "                            </li></ul></div></div></div></div>";

    /**
     * Set by ButterKnife.bind in onCreate; it is null before that call.
     */
    @BindView(R.id.webView)
    AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        // Binding must follow setContentView so the webView id exists. It must also precede
        // initializeViews, which uses the field.
        ButterKnife.bind(this);

        initializeViews();

        loadWebView();
    }

    private void initializeViews() {
        // Retry repeats the same load, which restarts progress each time.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWebView();
            }
        });

        // One client instance serves every load; its errorOccurred flag is cleared when each
        // page finishes, so it does not carry over across retries.
        CBrowser webBrowser = new CBrowser();

        webView.setWebViewClient(webBrowser);

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is turned on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        // Scrollbars are drawn over the content inside its padding, so they take no layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setClickable(true);
    }

    private void loadWebView() {
        // Progress starts before the load, so the indicator stays visible until onPageFinished
        // ends it.
        getLoadManager().startProgress();
        webView.loadUrl("https://app.example/privacy-policy");
    }

    private class CBrowser extends WebViewClient {
        /**
         * Set true by onReceivedError and by setErrorOccurred; onPageFinished resets it to false
         * after reading it.
         */
        boolean errorOccurred = false;
        public void setErrorOccurred(boolean errorOccurred)
        {
            this.errorOccurred = errorOccurred;
        }

        /**
         * Loading the URL here and returning true keeps navigation in this WebView instead of
         * handing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs for every page that completes, including pages reached through followed links.
            getLoadManager().finishProgress(!errorOccurred);
            errorOccurred = false;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only defers to the default; nothing extra happens when a page starts.
            super.onPageStarted(view, url, favicon);
        }

        /**
         * WebView calls this overload on Android 6.0 and later, for errors in sub-resources as
         * well as in the main page; only a main page error sets the flag.
         */
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            CLog.e(TAG, error);

            if (request.isForMainFrame())
                errorOccurred = true;
        }
    }
}
