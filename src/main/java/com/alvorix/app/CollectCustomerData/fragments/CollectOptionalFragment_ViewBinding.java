/*
 * Binds a CollectOptionalFragment to its layout, covering five fields and four click handlers. The
 * gender and birthDate buttons are both fields and click targets, so each is found once, cast to
 * ShadowButton for the field and then given a listener. The three social inputs are fields only,
 * while back and next are click targets only. unbind clears all five fields and removes the four
 * listeners, and it can succeed only once.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

public class CollectOptionalFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectOptionalFragment target;

  /**
   * Holds the gender button so unbind can remove its listener.
   */
  private View view2131362592;

  /**
   * Holds the birth date button for the same reason.
   */
  private View view2131362055;

  /**
   * Holds the back button so its listener can be cleared in unbind.
   */
  private View view2131362035;

  /**
   * Holds the next button so its listener can be cleared in unbind.
   */
  private View view2131362945;

  public CollectOptionalFragment_ViewBinding(final CollectOptionalFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks the view is a
    // ShadowButton and throws if it is not.
    view = Utils.findRequiredView(source, R.id.gender, "field 'genderButton' and method 'onSelectGenderPressed'");
    target.genderButton = Utils.castView(view, R.id.gender, "field 'genderButton'", ShadowButton.class);
    view2131362592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectGenderPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthDate, "field 'birthDateButton' and method 'onSelectBirthDatePressed'");
    target.birthDateButton = Utils.castView(view, R.id.birthDate, "field 'birthDateButton'", ShadowButton.class);
    view2131362055 = view;
    // Debounced like the other buttons, so a quick double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBirthDatePressed(p0);
      }
    });
    // The social inputs are stored as fields with no click handlers. Each lookup throws if its id
    // is missing or is not an EditText.
    target.facebookInput = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebookInput'", EditText.class);
    target.twitterInput = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitterInput'", EditText.class);
    target.instagramInput = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagramInput'", EditText.class);
    // Back and next are only click targets, so they get no field on target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    view2131362035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextPressed'");
    view2131362945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectOptionalFragment target = this.target;
    // A repeated unbind fails here before touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old views.
    target.genderButton = null;
    target.birthDateButton = null;
    target.facebookInput = null;
    target.twitterInput = null;
    target.instagramInput = null;

    // Each listener is removed before its holder is nulled, so the views no longer point back to
    // target.
    view2131362592.setOnClickListener(null);
    view2131362592 = null;
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
    view2131362035.setOnClickListener(null);
    view2131362035 = null;
    view2131362945.setOnClickListener(null);
    view2131362945 = null;

    super.unbind();
  }
}
