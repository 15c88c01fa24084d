/*
 * Wires the founder action screen's views into FounderActionActivity's fields and routes taps on
 * six views to its handler methods. The constructor looks up each view by id in a source view,
 * which defaults to the window's decor view. It casts the view where the field has a narrower type
 * and keeps each clickable view in a private field. unbind reverses this: it nulls the activity's
 * fields, detaches the six click listeners and then lets the base binding clear its own part. The
 * constructor needs the layout to be set already, and unbind may run only once.
 */
package com.alvorix.app.ManageCompany;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.ShadowButton;

public class FounderActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private FounderActionActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners. uploadVideo,
   * selectPictureLayout and sendEmail have no activity field, so these fields are the only
   * references to them.
   */
  private View thumbnailClick;
  private View recordVideoClick;
  private View saveClick;
  private View uploadVideoClick;
  private View selectPictureClick;
  private View sendEmailClick;

  public FounderActionActivity_ViewBinding(FounderActionActivity target) {
    // Binds against the whole window, so every id must already be present in the content view the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public FounderActionActivity_ViewBinding(FounderActionActivity target, View source) {
    // The base binding runs first, so the views it handles are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time rather than as a null
    // later.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView' and method 'onThumbnailPressed'");
    target.thumbnailView = Utils.castView(view, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);
    thumbnailClick = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the main thread has come
    // round after an earlier debounced tap, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbnailPressed(p0);
      }
    });
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.editProfile, "field 'editProfile'", SwitchButton.class);
    target.editPropositions = Utils.findRequiredViewAsType(source, R.id.editPropositions, "field 'editPropositions'", SwitchButton.class);
    target.companyMessages = Utils.findRequiredViewAsType(source, R.id.companyMessages, "field 'companyMessages'", SwitchButton.class);
    target.manageInfluencers = Utils.findRequiredViewAsType(source, R.id.manageInfluencers, "field 'manageInfluencers'", SwitchButton.class);
    target.editFAQs = Utils.findRequiredViewAsType(source, R.id.editFAQs, "field 'editFAQs'", SwitchButton.class);
    target.manageAdmins = Utils.findRequiredViewAsType(source, R.id.manageAdmins, "field 'manageAdmins'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.recordVideo, "field 'recordVideo' and method 'onRecordVideoPressed'");
    // recordVideo is declared as a plain View, so no cast is needed.
    target.recordVideo = view;
    recordVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordVideoPressed(p0);
      }
    });
    target.sendInvitationLayout = Utils.findRequiredView(source, R.id.sendInvitationLayout, "field 'sendInvitationLayout'");
    target.uploadVideoButtons = Utils.findRequiredView(source, R.id.uploadVideoButtons, "field 'uploadVideoButtons'");
    target.uploadVideoLayout = Utils.findRequiredView(source, R.id.uploadVideoLayout, "field 'uploadVideoLayout'");
    view = Utils.findRequiredView(source, R.id.save, "field 'saveButton' and method 'onSavePressed'");
    target.saveButton = Utils.castView(view, R.id.save, "field 'saveButton'", ShadowButton.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
    // Views bound only for a click assign nothing to the activity.
    view = Utils.findRequiredView(source, R.id.uploadVideo, "method 'onUploadVideoPressed'");
    uploadVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadVideoPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPictureLayout, "method 'onSelectPicturePressed'");
    selectPictureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPicturePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendEmail, "method 'onSendEmailPressed'");
    sendEmailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendEmailPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FounderActionActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the view tree be released independently of the
    // activity.
    target.picture = null;
    target.fullName = null;
    target.email = null;
    target.position = null;
    target.thumbnailView = null;
    target.editProfile = null;
    target.editPropositions = null;
    target.companyMessages = null;
    target.manageInfluencers = null;
    target.editFAQs = null;
    target.manageAdmins = null;
    target.recordVideo = null;
    target.sendInvitationLayout = null;
    target.uploadVideoButtons = null;
    target.uploadVideoLayout = null;
    target.saveButton = null;

    // Each listener holds the activity as its target, so a view that outlived the binding would
    // still call into it unless the listener is removed.
    thumbnailClick.setOnClickListener(null);
    thumbnailClick = null;
    recordVideoClick.setOnClickListener(null);
    recordVideoClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    uploadVideoClick.setOnClickListener(null);
    uploadVideoClick = null;
    selectPictureClick.setOnClickListener(null);
    selectPictureClick = null;
    sendEmailClick.setOnClickListener(null);
    sendEmailClick = null;

    // Base cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
