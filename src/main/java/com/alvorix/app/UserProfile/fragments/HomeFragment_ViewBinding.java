/*
 * Wires the HomeFragment's views from an inflated layout into its fields and routes their clicks
 * to its handler methods, then undoes both on unbind. The constructor first lets the base class
 * bind its own views, then looks up each required view by id through Utils, which throws if the
 * view is missing or of the wrong type, and stores it on the target. Views that have a click
 * handler are also kept in private fields of this class so unbind can detach their listeners. The
 * constructor runs once; unbind may run only once, since a second call throws.
 */
package com.alvorix.app.UserProfile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.LoadManager;
import global.CustomViews.ShadowButton;

import me.gujun.android.taggroup.TagGroup;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can null the fragment's fields; set to null inside unbind, which is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * This and the other private View fields keep every view that has a listener, so unbind can
   * detach the listeners after the target's fields are already null; two of them have no target
   * field at all.
   */
  private View pictureView;

  private View facebookView;

  private View twitterView;

  private View linkedinView;

  private View instagramView;

  private View qrCodeView;

  private View followView;

  private View messageBtnView;

  private View hireView;

  private View addMailingListView;

  private View myRatesView;

  private View editStatusView;

  private View editView;

  private View viewRateDetailsView;

  private View rateInfluencerView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The base binding runs before any view here is looked up, and unbind calls it last, so the
    // base and subclass steps happen in reverse order on the way out.
    super(target, source);

    this.target = target;

    View view;
    // The description string only goes into the exception message, naming the field and method
    // that needed this id when the layout lacks it.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onPicturePressed'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    pictureView = view;
    // The debouncing listener drops repeated rapid taps, so a double tap calls onPicturePressed
    // once; each handler below is wrapped the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicturePressed(p0);
      }
    });
    // Views with no handler use findRequiredViewAsType, which does the lookup and cast in one step
    // and needs no private field, because there is no listener to remove later.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'jobTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookPressed'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onTwitterPressed'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "field 'linkedin' and method 'onLinkedinPressed'");
    target.linkedin = Utils.castView(view, R.id.linkedin, "field 'linkedin'", ImageView.class);
    linkedinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "field 'instagram' and method 'onInstagramPressed'");
    target.instagram = Utils.castView(view, R.id.instagram, "field 'instagram'", ImageView.class);
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCode, "field 'qrCode' and method 'onQrCodePressed'");
    target.qrCode = Utils.castView(view, R.id.qrCode, "field 'qrCode'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodePressed(p0);
      }
    });
    target.joinedDate = Utils.findRequiredViewAsType(source, R.id.joinedDate, "field 'joinedDate'", TextView.class);
    // Layout containers such as this one are stored as plain View with no cast, so any view type
    // under this id is accepted.
    target.qrCodeLayout = Utils.findRequiredView(source, R.id.qrCodeLayout, "field 'qrCodeLayout'");
    target.qrCodePicture = Utils.findRequiredViewAsType(source, R.id.qrCodePicture, "field 'qrCodePicture'", ImageView.class);
    target.statusLayout = Utils.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusBackground = Utils.findRequiredViewAsType(source, R.id.statusBackground, "field 'statusBackground'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.totalRate = Utils.findRequiredViewAsType(source, R.id.totalRate, "field 'totalRate'", TextView.class);
    target.buttonsLayout = Utils.findRequiredView(source, R.id.buttonsLayout, "field 'buttonsLayout'");
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onFollowPressed'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ShadowButton.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onMessagePressed'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", ShadowButton.class);
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessagePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hire, "field 'hire' and method 'onHirePressed'");
    target.hire = Utils.castView(view, R.id.hire, "field 'hire'", ShadowButton.class);
    hireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHirePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addMailingList, "field 'addMailingList' and method 'onAddMailingListPressed'");
    target.addMailingList = Utils.castView(view, R.id.addMailingList, "field 'addMailingList'", ShadowButton.class);
    addMailingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMailingListPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myRates, "field 'myRates' and method 'onMyRatesPressed'");
    target.myRates = Utils.castView(view, R.id.myRates, "field 'myRates'", ShadowButton.class);
    myRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyRatesPressed(p0);
      }
    });
    // editStatus and edit are assigned without castView, so the target's fields take them as plain
    // View and only the id has to exist.
    view = Utils.findRequiredView(source, R.id.editStatus, "field 'editStatus' and method 'onEditStatusPressed'");
    target.editStatus = view;
    editStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditStatusPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditPressed'");
    target.edit = view;
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPressed(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.titlesGroup = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titlesGroup'", TagGroup.class);
    target.reviewedBrandsLayout = Utils.findRequiredView(source, R.id.reviewedBrandsLayout, "field 'reviewedBrandsLayout'");
    target.reviewedBrandsRecyclerView = Utils.findRequiredViewAsType(source, R.id.reviewedBrandsRecyclerView, "field 'reviewedBrandsRecyclerView'", RecyclerView.class);
    target.reviewedBrandsLoadManager = Utils.findRequiredViewAsType(source, R.id.reviewedBrandsLoadManager, "field 'reviewedBrandsLoadManager'", LoadManager.class);
    // This view and rateInfluencer only get click handlers, with no field on the fragment, so the
    // private field is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.viewRateDetails, "method 'onViewRateDetailsPressed'");
    viewRateDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRateDetailsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateInfluencer, "method 'onRateInfluencerPressed'");
    rateInfluencerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateInfluencerPressed(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the fragment's view fields, then the listeners, then the base
   * binding.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind; at that point every private view field is already null and
    // would throw further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call hits the guard even if a step below
    // throws.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // itself may stay alive.
    target.picture = null;
    target.name = null;
    target.username = null;
    target.jobTitle = null;
    target.facebook = null;
    target.twitter = null;
    target.linkedin = null;
    target.instagram = null;
    target.qrCode = null;
    target.joinedDate = null;
    target.qrCodeLayout = null;
    target.qrCodePicture = null;
    target.statusLayout = null;
    target.status = null;
    target.statusBackground = null;
    target.ratingBar = null;
    target.totalRate = null;
    target.buttonsLayout = null;
    target.follow = null;
    target.messageBtn = null;
    target.hire = null;
    target.addMailingList = null;
    target.myRates = null;
    target.editStatus = null;
    target.edit = null;
    target.recyclerView = null;
    target.titlesGroup = null;
    target.reviewedBrandsLayout = null;
    target.reviewedBrandsRecyclerView = null;
    target.reviewedBrandsLoadManager = null;

    // Each anonymous listener holds a reference to the target, so detaching it breaks the link
    // from the view back to the fragment.
    pictureView.setOnClickListener(null);
    pictureView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    linkedinView.setOnClickListener(null);
    linkedinView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    followView.setOnClickListener(null);
    followView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    hireView.setOnClickListener(null);
    hireView = null;
    addMailingListView.setOnClickListener(null);
    addMailingListView = null;
    myRatesView.setOnClickListener(null);
    myRatesView = null;
    editStatusView.setOnClickListener(null);
    editStatusView = null;
    editView.setOnClickListener(null);
    editView = null;
    viewRateDetailsView.setOnClickListener(null);
    viewRateDetailsView = null;
    rateInfluencerView.setOnClickListener(null);
    rateInfluencerView = null;

    // The base class is unbound last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
