/*
 * Connects a MyProfileFragment to its inflated layout. The constructor looks up each required
 * child view of source by id, casts it to the declared type and stores it on the fragment. It also
 * attaches click listeners that forward taps to the fragment's handler methods. The ten View
 * fields keep the views that received listeners so unbind can detach them later. unbind may run
 * once after construction: it clears every fragment field set here, removes the ten listeners,
 * then hands off to the base binding.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.CorneredEditText;
import global.CustomViews.CountTextView;

public class MyProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private MyProfileFragment target;

  /**
   * Each of these View fields holds exactly one view that was given a click listener, kept only so
   * unbind can remove that listener again.
   */
  private View view7f0a0320;

  private View view7f0a05d9;

  private View view7f0a060a;

  private View view7f0a01bd;

  private View view7f0a03ca;

  private View view7f0a017a;

  private View view7f0a0731;

  private View view7f0a037f;

  private View view7f0a01c1;

  private View view7f0a02eb;

  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    // Java runs the base constructor first, so whatever the base binding sets up on the fragment
    // is done before the lookups below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another type. Dropping or retyping one of these views in the layout therefore fails
    // binding here, not later in the fragment.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.picturePlusSign = Utils.findRequiredViewAsType(source, R.id.picturePlusSign, "field 'picturePlusSign'", ImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", MaterialCardView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // gender is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and the same instance then receives the listener.
    view = Utils.findRequiredView(source, R.id.gender, "field 'gender' and method 'onSelectedGenderPressed'");
    target.gender = Utils.castView(view, R.id.gender, "field 'gender'", CorneredEditText.class);
    view7f0a0320 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on gender
    // reaches onSelectedGenderPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectedGenderPressed(clicked);
      }
    });
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", EditText.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", EditText.class);
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.linkedin, "field 'linkedin'", EditText.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", EditText.class);
    target.alvorix = Utils.findRequiredViewAsType(source, R.id.alvorix, "field 'alvorix'", EditText.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", CorneredEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", CorneredEditText.class);
    target.passwordConfirmation = Utils.findRequiredViewAsType(source, R.id.passwordConfirmation, "field 'passwordConfirmation'", CorneredEditText.class);
    target.passwordValidation = Utils.findRequiredViewAsType(source, R.id.passwordValidation, "field 'passwordValidation'", TextView.class);
    // Field and id names differ here: statusInput is bound to R.id.status, so a rename on either
    // side must keep this pairing.
    target.statusInput = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusInput'", EditText.class);
    target.statusCount = Utils.findRequiredViewAsType(source, R.id.statusCount, "field 'statusCount'", CountTextView.class);
    target.colorsLayout = Utils.findRequiredViewAsType(source, R.id.colorsLayout, "field 'colorsLayout'", LinearLayout.class);
    // From here on, views are bound only for clicks and the fragment holds no field for them. The
    // local view is reused, and each reference survives only in its matching View field.
    view = Utils.findRequiredView(source, R.id.saveStatus, "method 'onSaveStatusPressed'");
    view7f0a05d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveStatusPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPictureLayout, "method 'onSelectPicturePressed'");
    view7f0a060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectPicturePressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmDetails, "method 'onConfirmDetailsPressed'");
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmDetailsPressed(clicked);
      }
    });
    // Each social icon has its own handler, separate from the social text fields bound above.
    view = Utils.findRequiredView(source, R.id.facebookIcon, "method 'onFacebookHyperPressed'");
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookHyperPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterIcon, "method 'onTwitterHyperPressed'");
    view7f0a0731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTwitterHyperPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramIcon, "method 'onInstagramHyperPressed'");
    view7f0a037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInstagramHyperPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedinIcon, "method 'onLinkedinHyperPressed'");
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkedinHyperPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmSocials, "method 'onConfirmSocialsPressed'");
    view7f0a01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmSocialsPressed(clicked);
      }
    });
    // changePassword only forwards the tap; the password inputs it works with were bound to the
    // fragment earlier.
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onChangePasswordPressed'");
    view7f0a017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangePasswordPressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field so the fragment's view fields can still be
    // cleared below.
    MyProfileFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment instance itself lives on.
    target.picture = null;
    target.picturePlusSign = null;
    target.fullName = null;
    target.username = null;
    target.email = null;
    target.phoneLayout = null;
    target.ccp = null;
    target.phone = null;
    target.gender = null;
    target.facebook = null;
    target.twitter = null;
    target.linkedin = null;
    target.instagram = null;
    target.alvorix = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.passwordConfirmation = null;
    target.passwordValidation = null;
    target.statusInput = null;
    target.statusCount = null;
    target.colorsLayout = null;

    // Each listener is removed before its reference is dropped. The anonymous listener captures
    // target, so leaving it on the view would keep the fragment reachable from that view.
    view7f0a0320.setOnClickListener(null);
    view7f0a0320 = null;
    view7f0a05d9.setOnClickListener(null);
    view7f0a05d9 = null;
    view7f0a060a.setOnClickListener(null);
    view7f0a060a = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a0731.setOnClickListener(null);
    view7f0a0731 = null;
    view7f0a037f.setOnClickListener(null);
    view7f0a037f = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a01c1.setOnClickListener(null);
    view7f0a01c1 = null;
    view7f0a017a.setOnClickListener(null);
    view7f0a017a = null;

    // The base cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
