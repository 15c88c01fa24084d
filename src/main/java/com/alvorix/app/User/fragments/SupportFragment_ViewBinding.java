/*
 * Binds SupportFragment's two input fields and sends clicks on the send button to onSendPressed,
 * keeping the button in sendView so unbind can detach its listener. unbind nulls the target
 * reference first, so a second call throws; it then clears the fields and the listener and finally
 * the base bindings.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class SupportFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SupportFragment target;

    private View sendView;

    @UiThread
    public SupportFragment_ViewBinding(SupportFragment target, View source) {
        super(target, source);

        this.target = target;

        target.emailInput = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailInput'", EditText.class);
        target.questionInput = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
        sendView = view;
        // The debouncing listener turns a rapid double tap into a single onSendPressed call, so
        // one request and one loading dialog result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SupportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailInput = null;
        target.questionInput = null;

        // Removing the listener releases the fragment it captured.
        sendView.setOnClickListener(null);
        sendView = null;

        super.unbind();
    }
}
