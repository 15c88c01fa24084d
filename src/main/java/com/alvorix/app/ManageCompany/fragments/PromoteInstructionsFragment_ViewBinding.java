/*
 * Connects the views of PromoteInstructionsFragment's inflated layout to its fields and click
 * handlers, and undoes all of it on unbind. The constructor looks each view up by id through
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type, and
 * stores the view on the target. Clickable views get a DebouncingOnClickListener that forwards the
 * tap to the matching on...Pressed method. Every clickable view is also kept in a private field
 * here, so that unbind can detach its listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

public class PromoteInstructionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind. Setting it back to null is what marks the bindings as
   * cleared, and a second unbind checks this.
   */
  private PromoteInstructionsFragment target;

  /**
   * This and the other *View fields exist only so unbind can remove their click listeners. For
   * date, time and save, the same view is also stored on the target.
   */
  private View dateView;

  private View timeView;

  private View saveView;

  private View selectCountryView;

  private View selectStateView;

  private View selectDaysView;

  private View instagramView;

  private View youtubeView;

  private View facebookView;

  private View linkedinView;

  private View alvorixView;

  private View twitterView;

  private View sendView;

  public PromoteInstructionsFragment_ViewBinding(PromoteInstructionsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is missing. It
    // names both the field and the method bound to this one view.
    view = Utils.findRequiredView(source, R.id.date, "field 'contentDate' and method 'onDatePressed'");
    target.contentDate = Utils.castView(view, R.id.date, "field 'contentDate'", EditText.class);
    dateView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has finished being handled, so a fast double tap calls onDatePressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'contentTime' and method 'onTimePressed'");
    target.contentTime = Utils.castView(view, R.id.time, "field 'contentTime'", EditText.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimePressed(p0);
      }
    });
    // These views are bound as fields but have no click handler. findRequiredViewAsType looks up
    // and casts in one step, and no private reference is kept because there is no listener to
    // detach.
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", EditText.class);
    target.minInstagramFollowers = Utils.findRequiredViewAsType(source, R.id.minInstagramFollowers, "field 'minInstagramFollowers'", EditText.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", EditText.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", EditText.class);
    target.driveLink = Utils.findRequiredViewAsType(source, R.id.driveLink, "field 'driveLink'", EditText.class);
    target.shortUrl = Utils.findRequiredViewAsType(source, R.id.shortUrl, "field 'shortUrl'", EditText.class);
    target.contentDetails = Utils.findRequiredViewAsType(source, R.id.contentDetails, "field 'contentDetails'", EditText.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.videoContent, "field 'videoContent'", EditText.class);
    target.additionalInstructions = Utils.findRequiredViewAsType(source, R.id.additionalInstructions, "field 'additionalInstructions'", EditText.class);
    target.facebookCheckBox = Utils.findRequiredViewAsType(source, R.id.facebookCheckBox, "field 'facebookCheckBox'", DrawableCheckBox.class);
    target.linkedinCheckBox = Utils.findRequiredViewAsType(source, R.id.linkedinCheckBox, "field 'linkedinCheckBox'", DrawableCheckBox.class);
    target.twitterCheckBox = Utils.findRequiredViewAsType(source, R.id.twitterCheckBox, "field 'twitterCheckBox'", DrawableCheckBox.class);
    target.instagramCheckBox = Utils.findRequiredViewAsType(source, R.id.instagramCheckBox, "field 'instagramCheckBox'", DrawableCheckBox.class);
    target.youtubeCheckBox = Utils.findRequiredViewAsType(source, R.id.youtubeCheckBox, "field 'youtubeCheckBox'", DrawableCheckBox.class);
    target.alvorixCheckBox = Utils.findRequiredViewAsType(source, R.id.alvorixCheckBox, "field 'alvorixCheckBox'", DrawableCheckBox.class);
    // save is both a target field and a click source, so it takes the same lookup, cast and
    // listener path as date and time.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSavePressed'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ShadowButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
    // selectCountry has a handler but no field on the target. The view is therefore kept only
    // here, in selectCountryView.
    view = Utils.findRequiredView(source, R.id.selectCountry, "method 'onSelectCountryPressed'");
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectState, "method 'onSelectStatePressed'");
    selectStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectDays, "method 'onSelectDaysPressed'");
    selectDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDaysPressed(p0);
      }
    });
    // The six social views all forward to the single onTogglePressed. Each listener passes its own
    // view as p0, which gives the handler the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.instagram, "method 'onTogglePressed'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube, "method 'onTogglePressed'");
    youtubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onTogglePressed'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "method 'onTogglePressed'");
    linkedinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alvorix, "method 'onTogglePressed'");
    alvorixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onTogglePressed'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogglePressed(p0);
      }
    });
    // send is the last binding. Like the select views, it is a method-only binding, with no target
    // field.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. A repeated call
    // therefore finds null and throws, instead of clearing twice.
    PromoteInstructionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the fragment from holding on to views of a layout that is
    // being torn down.
    target.contentDate = null;
    target.contentTime = null;
    target.country = null;
    target.state = null;
    target.minInstagramFollowers = null;
    target.days = null;
    target.budget = null;
    target.driveLink = null;
    target.shortUrl = null;
    target.contentDetails = null;
    target.videoContent = null;
    target.additionalInstructions = null;
    target.facebookCheckBox = null;
    target.linkedinCheckBox = null;
    target.twitterCheckBox = null;
    target.instagramCheckBox = null;
    target.youtubeCheckBox = null;
    target.alvorixCheckBox = null;
    target.save = null;

    // Each listener captures target, so removing it from the view cuts that reference. The stored
    // view is then dropped as well.
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    selectStateView.setOnClickListener(null);
    selectStateView = null;
    selectDaysView.setOnClickListener(null);
    selectDaysView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    youtubeView.setOnClickListener(null);
    youtubeView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    linkedinView.setOnClickListener(null);
    linkedinView = null;
    alvorixView.setOnClickListener(null);
    alvorixView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // The base binding clears its own bindings only after this class has cleared everything it set
    // up.
    super.unbind();
  }
}
