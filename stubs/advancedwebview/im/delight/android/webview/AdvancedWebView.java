/*
 * Stand-in for the outside library AdvancedWebView (im.delight.android.webview), which no registry
 * reachable here serves. Written from the app's calls only: a WebView that reports page start,
 * page finish, load errors and download requests to one Listener, can load an HTML string and
 * switches mixed content on or off. A WebViewClient the app sets still gets its own calls.
 */
package im.delight.android.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        /**
         * This stub never calls onExternalPageRequest, whereas the library reports links to hosts
         * outside its permitted list through it.
         */
        void onExternalPageRequest(String url);
    }

    private Listener listener;
    private WebViewClient customWebViewClient;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.setWebViewClient(new ReportingClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (listener != null)
                    listener.onDownloadRequested(url, guessFileName(url, contentDisposition), mimetype,
                            contentLength, contentDisposition, userAgent);
            }
        });
    }

    /**
     * The activity argument is ignored here, whereas the library keeps it to deliver file-chooser
     * results for uploads.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    /** Allows or blocks http content inside https pages. */
    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    private static String guessFileName(String url, String contentDisposition) {
        if (contentDisposition != null) {
            int i = contentDisposition.indexOf("filename=");
            if (i >= 0)
                return contentDisposition.substring(i + 9).replace("\"", "").trim();
        }
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Reports every page event to the listener and hands it on to the app's own client. */
    private class ReportingClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null)
                listener.onPageStarted(url, favicon);
            if (customWebViewClient != null)
                customWebViewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null)
                listener.onPageFinished(url);
            if (customWebViewClient != null)
                customWebViewClient.onPageFinished(view, url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null)
                listener.onPageError(errorCode, description, failingUrl);
            if (customWebViewClient != null)
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                if (listener != null)
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                if (customWebViewClient != null)
                    customWebViewClient.onReceivedError(view, request, error);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, request);
        }
    }
}
