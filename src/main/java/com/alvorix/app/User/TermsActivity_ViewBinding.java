/*
 * Assigns TermsActivity's webView field the AdvancedWebView found by id under a source view (the
 * window decor view when built from the activity alone), and nulls it in unbind, which throws if
 * called a second time.
 */
package com.alvorix.app.User;

import android.view.View;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import im.delight.android.webview.AdvancedWebView;

public class TermsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TermsActivity target;

    public TermsActivity_ViewBinding(TermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TermsActivity_ViewBinding(TermsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or is not an AdvancedWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
    }

    @Override
    public void unbind() {
        TermsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
