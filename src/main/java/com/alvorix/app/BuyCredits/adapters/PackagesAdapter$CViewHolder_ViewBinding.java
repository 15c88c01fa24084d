/*
 * Wires a package row's three text views into a CViewHolder and releases them again in unbind;
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's class name.
 */
package com.alvorix.app.BuyCredits.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class PackagesAdapter$CViewHolder_ViewBinding implements Unbinder {
    private PackagesAdapter.CViewHolder target;

    public PackagesAdapter$CViewHolder_ViewBinding(PackagesAdapter.CViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout, so a bad layout fails at
        // bind time, not on first use.
        target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
        target.emails = Utils.findRequiredViewAsType(source, R.id.emails, "field 'emails'", TextView.class);
        target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    }

    @Override
    public void unbind() {
        PackagesAdapter.CViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.packageName = null;
        target.emails = null;
        target.sms = null;
    }
}
