/*
 * Shows the reviews guideline page in a web view loaded from a fixed address, with the base
 * activity's load manager covering the screen while it loads. onCreate binds the layout, then
 * initializeViews installs a custom WebViewClient and a retry handler before loadWebView starts
 * progress and requests the page. The client keeps one error flag: cleared when a page starts, set
 * when the main frame fails, and read when the page finishes to tell the load manager whether to
 * show the content or the failure state. The retry handler reruns loadWebView, repeating the same
 * cycle.
 */
package com.alvorix.app.User;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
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

import im.delight.android.webview.AdvancedWebView;

public class ReviewsGuidelinesActivity extends BaseActivity {
    private static final String PRIVACY_POLICY = "<div data-v-3a89e016=\"\"><div data-v-3a89e016=\"\" class=\"row\"><div data-v-3a89e016=\"\" class=\"col-12\"><h1 data-v-3a89e016=\"\" class=\"heading text-center\">Reviews Guideline</h1><div data-v-3a89e016=\"\"><h3 data-v-3a89e016=\"\">AlvoRix is here to help you shape and improve the world. We do it by giving you a powerful, open-to-all authentic review platform where you can share and discover experiences, and connect with businesses to help them improve.</h3></div><div data-v-3a89e016=\"\"><h3 data-v-3a89e016=\"\">The only thing we ask is that you respect and follow these guidelines to help us all keep AlvoRix a collaborative and trustworthy place for everyone to enjoy. Thanks for getting on board \u2014 let\u2019s upgrade the world!</h3></div><div data-v-3a89e016=\"\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Post video review, feedback or suggestion</h3><p data-v-3a89e016=\"\">You can record a video review, if you\u2019ve had a recent, genuine experience with the company, through product purchase or service experience. Reviews are your chance to share your experiences with others and give feedback to companies. Size doesn\u2019t matter here, we think all experiences big and small are worth reviewing, whether it\u2019s a phone call, an online order, a visit to your local store or otherwise using a company\u2019s products or service.</p><p data-v-3a89e016=\"\" class=\"mt-3\">Just keep it fresh by recording a video about your experience, When you share your recent experiences, other consumers get a feel for how a company is operating now. And companies get valuable up-to-date feedback to help them improve.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Don\u2019t post fake or biased review</h3><p data-v-3a89e016=\"\">Don\u2019t make up an experience or write a review for someone else \u2014 leave it to them to post their own review. And if you\u2019re closely associated with, work for, or are in competition with a particular company, you shouldn\u2019t review it.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Keep proof of your experience</h3><p data-v-3a89e016=\"\">Hold onto documentation that shows you\u2019ve had an experience with the company (for example, a receipt, order confirmation, screenshot of your chat with online customer service) because you might be asked to verify your experience.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Play nice</h3><p data-v-3a89e016=\"\">We expect you to be a respectful contributor to our platform. So play nice, don\u2019t be a jerk.</p><p data-v-3a89e016=\"\">Don\u2019t post anything harmful, hateful, discriminatory, defamatory or obscene. And don\u2019t lie, bully, blackmail, make threats or do anything illegal.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">What exactly is defamatory?</h3><p data-v-3a89e016=\"\">That's a tough one to explain. We're a platform that sits between consumers and businesses, so we have to balance competing responsibilities: We want to let everyone tell their story (good or bad), but we're also required to take down content and statements that unjustly cause significant damage to people's reputations.</p><p data-v-3a89e016=\"\">The most powerful reviews explain what took place and leave it to members to draw their own conclusions.</p><p data-v-3a89e016=\"\">We don\u2019t get involved in disputes about what actually went down between a reviewer and a business. AlvoRix is a consumer review platform, not a regulatory authority or a court of law.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Keep private information private</h3><p data-v-3a89e016=\"\">Your reviews are public. That\u2019s why it\u2019s not a good idea to include your own sensitive or personal information, and it\u2019s never OK to include someone else\u2019s. We\u2019re talking names, phone numbers, addresses, email addresses, and anything else that could be used to track, identify, contact or impersonate someone. We want the privacy and safety of yourself and others to be respected and protected.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Check the domain you\u2019re reviewing</h3><p data-v-3a89e016=\"\">You\u2019d be surprised how often people mistakenly leave a review for Company A on Company B\u2019s profile page,  we often hear about how much people love or hate our non-existent service!). So before you post, please double check the company and country domain you\u2019re reviewing. It\u2019ll save potential headaches later on.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Your user account</h3><p data-v-3a89e016=\"\">You need a user account to post a review. you only get one user account and it should involve a real person. Your username, profile description and picture must reflect who you are (don\u2019t go impersonating other people and can\u2019t be harmful, hateful, discriminatory, defamatory or obscene \u2014 because everyone can see your profile! If you do include something you shouldn\u2019t, or you create more than one account, we can delete your account/s. Your user account also needs to be connected to a valid, permanent email address in case we need to contact you.</p><p data-v-3a89e016=\"\">Sometimes your account is automatically created and pre-filled with your name, like if you click on an email invitation link from a company or sign up via Facebook. You can always edit your details to include only the information you want publicly displayed.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Edit or delete your review</h3><p data-v-3a89e016=\"\">Your review is owned by you. That means you can edit, update or delete your review at any time. You\u2019re encouraged to update an existing review if you want to add more information about a particular experience. And while it\u2019s fine to write more than one review for a business if you\u2019ve had more than one experience, please don\u2019t bombard a business with lots of reviews, because that\u2019s not helpful for anyone.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Everyone can flag reviews</h3><p data-v-3a89e016=\"\">We love it when you put on your superhero sidekick shirt and help us protect our platform by letting us know about problematic reviews especially if you\u2019ve got proof. Only flag a review if you genuinely believe there\u2019s a problem, and please be fair and consistent.</p><p data-v-3a89e016=\"\">We\u2019ll check flagged reviews to see if they breach our guidelines. And if they do, we\u2019ll take action.</p></div><div data-v-3a89e016=\"\" class=\"mt-3\"><h3 data-v-3a89e016=\"\" class=\"mb-2\">Dealbreakers</h3><p data-v-3a89e016=\"\">We\u2019re all for freedom of expression, but some content just won't fly. If someone flags your review for breaking our rules, we may temporarily hide it and ask you to make some changes. We'll give you the opportunity to bring genuine reviews within our guidelines so they can stay on AlvoRix.</p><p data-v-3a89e016=\"\">But if you seriously misuse our platform we can remove your reviews and/or block or delete your account. If your account is deleted, your reviews will also be deleted.</p><p data-v-3a89e016=\"\">In addition, our super cool software is constantly on the lookout for suspicious and fake reviews and will remove them.</p></div></div></div></div>";

    /**
     * Filled by ButterKnife.bind in onCreate; binding throws if the layout has no view with this
     * id and type.
     */
    @BindView(R.id.webView)
    AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reviews_guidelines);
        ButterKnife.bind(this);

        // Order matters: the client must be installed before the first load, or the start, error
        // and finish callbacks that end the progress indicator would not reach CBrowser.
        initializeViews();
        loadWebView();
    }

    private void initializeViews() {
        // Retry reloads the same address through loadWebView, so progress is restarted before the
        // request goes out again.
        getLoadManager().setOnRetryClickListener(v -> loadWebView());
        CBrowser browser = new CBrowser();
        // One client instance handles every navigation event below, so its error flag is shared
        // across the callbacks of a load.
        webView.setWebViewClient(browser);
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        // Scripts on the remote page run only with this setting; without it the page would be
        // shown with its scripts ignored.
        settings.setJavaScriptEnabled(true);
        // Scroll bars are drawn over the content inside the view's padding, so they take no layout
        // width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setClickable(true);
    }

    private void loadWebView() {
        // Progress starts before loadUrl so the finish callback always has a started indicator to
        // close.
        getLoadManager().startProgress();
        webView.loadUrl("https://guidelines.example/reviews-guideline");
    }

    /**
     * Tracks whether the current main-frame load failed and reports the outcome to the load
     * manager when loading ends; it is an inner class so it can reach getLoadManager.
     */
    private class CBrowser extends WebViewClient {
        /**
         * True once the main frame fails during the current load; it survives across that load's
         * callbacks and is reset at the next page start.
         */
        boolean errorOccurred = false;

        public void setErrorOccurred(boolean errorOccurred) {
            this.errorOccurred = errorOccurred;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // True shows the page, false shows the failure state; for example, a load whose main
            // document failed leaves errorOccurred true, so false is passed.
            getLoadManager().finishProgress(!errorOccurred);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            errorOccurred = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            CLog.e(TAG, error);
            if (request.isForMainFrame()) {
                errorOccurred = true;
            }
        }
    }
}
