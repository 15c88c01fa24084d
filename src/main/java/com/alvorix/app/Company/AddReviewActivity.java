/*
 * A screen that shows a remote page in a WebView with JavaScript enabled and logs any load error.
 * The constructor also prepares an HTML string, held in the html field, that declares a recorder
 * element and its settings.
 */
package com.alvorix.app.Company;

import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import helpers.CLog;

public class AddReviewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    String html;

    public AddReviewActivity() {
        html = "<html>\n" +
                "<head>\n" +
                "<link rel=\"stylesheet\" href=\"https://s1.addpipe.com/2.0/pipe.css\"/>\n" +
                "<script type=\"text/javascript\" src = \"https://s1.addpipe.com/2.0/pipe.js\"></script>\n" +
                "</head>\n" +
                "<body>\n" +
                "<piperecorder id=\"tag-recorder1\" pipe-width=\"640\" pipe-height=\"510\" pipe-qualityurl=\"avq/480p.xml\" pipe-accounthash=\"YOUR_PIPE_ACCOUNT_HASH\" pipe-eid=\"1\" pipe-showmenu=\"1\" pipe-mrt=\"60\" pipe-sis=\"0\" pipe-asv=\"0\" pipe-mv=\"1\" pipe-st=\"1\" pipe-ssb=\"1\" pipe-dpv=\"0\" pipe-ao=\"0\" pipe-dup=\"1\" pipe-cornerradius=\"8\" pipe-bgcol=\"0xf6f6f6\" pipe-menucol=\"0xe9e9e9\" pipe-normalcol=\"0x334455\" pipe-overcol=\"0x556677\" pipe-payload='{\"userId\":\"YOUR_USER_ID\",\"jobId\":\"YOUR_JOB_ID\"}'></piperecorder>\n" +
                "</body>\n" +
                "</html>\n" +
                "\n";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks webView up in it.
        // initializeViews must come after, since webView is null until bound.
        setContentView(R.layout.activity_add_review);
        ButterKnife.bind(this);
        initializeViews();
    }

    private void initializeViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps navigations inside this WebView instead of handing them to
        // another app, and it delivers failed loads to the override below.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The error is only logged; nothing is shown to the user and the load is not
                // retried.
                CLog.e(TAG, error.getDescription());
            }
        });
        // These settings are applied before loadUrl, so the first load already uses them.
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webView.loadUrl("https://addpipe.com/rec?YOUR_RECORDER_ID");
    }
}
