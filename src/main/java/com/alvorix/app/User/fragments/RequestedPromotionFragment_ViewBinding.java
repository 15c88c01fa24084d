/*
 * Wires RequestedPromotionFragment's fields to the views in its inflated layout, and attaches
 * click handlers to the content link, the shared URL and the send button. Each clickable view is
 * kept in its own field (view813, view229, view1076) so unbind can detach its listener. unbind
 * then nulls every bound field on the fragment before delegating to the base binding.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class RequestedPromotionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RequestedPromotionFragment target;

  private View view813;

  private View view229;

  private View view1076;

  /**
   * findRequiredViewAsType and findRequiredView throw if an id is missing from the layout or has
   * the wrong type. The inflated layout must therefore contain every id listed here, with the
   * matching view class.
   */
  public RequestedPromotionFragment_ViewBinding(final RequestedPromotionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.contentDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'contentDate'", EditText.class);
    target.contentTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'contentTime'", EditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.minInstagramFollowers = Utils.findRequiredViewAsType(source, R.id.minInstagramFollowers, "field 'minInstagramFollowers'", EditText.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", EditText.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", EditText.class);
    // contentLink and sharedUrl are both fields and click targets. The view is looked up once,
    // cast for the field, kept for unbind and then given the listener.
    view = Utils.findRequiredView(source, R.id.contentLink, "field 'contentLink' and method 'onContentLinkPressed'");
    target.contentLink = Utils.castView(view, R.id.contentLink, "field 'contentLink'", EditText.class);
    view813 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap runs onContentLinkPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentLinkPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharedUrl, "field 'sharedUrl' and method 'onSharedUrlPressed'");
    target.sharedUrl = Utils.castView(view, R.id.sharedUrl, "field 'sharedUrl'", EditText.class);
    view229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharedUrlPressed(p0);
      }
    });
    target.contentDetails = Utils.findRequiredViewAsType(source, R.id.contentDetails, "field 'contentDetails'", EditText.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.videoContent, "field 'videoContent'", EditText.class);
    target.additionalInstructions = Utils.findRequiredViewAsType(source, R.id.additionalInstructions, "field 'additionalInstructions'", EditText.class);
    target.channels = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channels'", LinearLayout.class);
    // The send button has no field on the fragment; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
    view1076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequestedPromotionFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentDate = null;
    target.contentTime = null;
    target.country = null;
    target.state = null;
    target.minInstagramFollowers = null;
    target.days = null;
    target.budget = null;
    target.contentLink = null;
    target.sharedUrl = null;
    target.contentDetails = null;
    target.videoContent = null;
    target.additionalInstructions = null;
    target.channels = null;

    // Listeners are removed before the view references are dropped, so the views can no longer
    // call into the fragment after unbinding.
    view813.setOnClickListener(null);
    view813 = null;
    view229.setOnClickListener(null);
    view229 = null;
    view1076.setOnClickListener(null);
    view1076 = null;

    super.unbind();
  }
}
