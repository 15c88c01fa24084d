/*
 * Connects SyncContactsActivity's view fields and buy-button click handlers to views found by id
 * under a source view, and clears them again in unbind. The constructor assigns each required view
 * to the activity's field, then attaches debounced listeners to buyCredits and buyCreditNow that
 * both call onBuyCreditsPressed. unbind reverses all of this and works only once.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

public class SyncContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bindings are live; unbind sets it to null.
     */
    private SyncContactsActivity target;

    /**
     * The button views are kept so unbind can detach their listeners.
     */
    private View view7f0a0149;

    private View view7f0a0148;

    public SyncContactsActivity_ViewBinding(SyncContactsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SyncContactsActivity_ViewBinding(final SyncContactsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.totalNo = Utils.findRequiredViewAsType(source, R.id.totalNo, "field 'totalNo'", TextView.class);
        target.successfulNo = Utils.findRequiredViewAsType(source, R.id.successfulNo, "field 'successfulNo'", TextView.class);
        target.leftNo = Utils.findRequiredViewAsType(source, R.id.leftNo, "field 'leftNo'", TextView.class);
        target.scannedNo = Utils.findRequiredViewAsType(source, R.id.scannedNo, "field 'scannedNo'", TextView.class);
        target.availableCredit = Utils.findRequiredViewAsType(source, R.id.availableCredit, "field 'availableCredit'", TextView.class);
        target.usedCredit = Utils.findRequiredViewAsType(source, R.id.usedCredit, "field 'usedCredit'", TextView.class);
        target.noMoreCredit = Utils.findRequiredView(source, R.id.noMoreCredit, "field 'noMoreCredit'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.buyCredits, "method 'onBuyCreditsPressed'");
        view7f0a0149 = view;
        // A debouncing listener ignores rapid repeat taps, so a fast double tap does not open two
        // recharge screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyCreditsPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buyCreditNow, "method 'onBuyCreditsPressed'");
        view7f0a0148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyCreditsPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SyncContactsActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalNo = null;
        target.successfulNo = null;
        target.leftNo = null;
        target.scannedNo = null;
        target.availableCredit = null;
        target.usedCredit = null;
        target.noMoreCredit = null;
        target.recyclerView = null;

        view7f0a0149.setOnClickListener(null);
        view7f0a0149 = null;
        view7f0a0148.setOnClickListener(null);
        view7f0a0148 = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
