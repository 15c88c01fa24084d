/*
 * Connects BuyCreditsActivity's four view fields to views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it only finds
 * the views after the activity has set its content view.
 */
package com.alvorix.app.BuyCredits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

public class BuyCreditsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyCreditsActivity target;

  public BuyCreditsActivity_ViewBinding(BuyCreditsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyCreditsActivity_ViewBinding(BuyCreditsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class. The error message names the field, so the failing binding is easy to find.
    target.loadManager = Utils.findRequiredViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emails = Utils.findRequiredViewAsType(source, R.id.emails, "field 'emails'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCreditsActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadManager = null;
    target.recyclerView = null;
    target.emails = null;
    target.sms = null;

    super.unbind();
  }
}
