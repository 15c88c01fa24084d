/*
 * Binds CompleteProfileActivity's picture, name, username, email, phone (with its country code
 * picker) and gender fields, and routes the gender, picture and confirm clicks to the activity's
 * handlers; unbind reverses both.
 */
package com.alvorix.app.Startup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor finds each required view in source, writes it into the activity's field and sets
 * debounced click listeners on the gender, picture and confirm views. It keeps those three views
 * so unbind can remove the listeners. unbind clears the activity's fields, detaches the listeners
 * and then lets the base binding clear its own views.
 */
public class CompleteProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompleteProfileActivity target;

  private View viewGender;

  private View viewSelectPicture;

  private View viewConfirmDetails;

  /**
   * Binds against the window's decor view, so setContentView must have run first or the required
   * lookups throw.
   */
  public CompleteProfileActivity_ViewBinding(CompleteProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteProfileActivity_ViewBinding(final CompleteProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup throws when the id is missing, and the typed lookups also throw when the view
    // is not the expected class. The quoted text names the field or method in that message.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.picturePlusSign = Utils.findRequiredViewAsType(source, R.id.picturePlusSign, "field 'picturePlusSign'", ImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The gender view is both a field and a click target. It is found once, cast to EditText for
    // the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.gender, "field 'gender' and method 'onSelectedGenderPressed'");
    target.gender = Utils.castView(view, R.id.gender, "field 'gender'", EditText.class);
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedGenderPressed(p0);
      }
    });
    // selectPicture is only a click target and sets no field on the activity.
    view = Utils.findRequiredView(source, R.id.selectPicture, "method 'onSelectPicturePressed'");
    viewSelectPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPicturePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmDetails, "method 'onConfirmDetailsPressed'");
    viewConfirmDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmDetailsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteProfileActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.picturePlusSign = null;
    target.fullName = null;
    target.username = null;
    target.email = null;
    target.ccp = null;
    target.phone = null;
    target.gender = null;

    viewGender.setOnClickListener(null);
    viewGender = null;

    viewSelectPicture.setOnClickListener(null);
    viewSelectPicture = null;

    viewConfirmDetails.setOnClickListener(null);
    viewConfirmDetails = null;

    // The base binding is unbound after this class's own views.
    super.unbind();
  }
}
