/*
 * Wires the views of a HomeFragment layout to the fragment's fields and click handlers, and later
 * undoes that wiring. The constructor runs once per view tree. It first lets the base binding run,
 * then looks up each view by id in source and casts it where the field needs a narrower type. It
 * stores the view on target and, for clickable views, keeps its own reference and installs a
 * debouncing listener that forwards to the matching fragment method. unbind must be called at most
 * once; afterwards the fragment's bound fields are null and every tracked view has no click
 * listener.
 */
package com.alvorix.app.Company.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.gms.maps.MapView;
import com.smarteist.autoimageslider.SliderView;

import global.CustomViews.AlphaTextView;
import global.CustomViews.LoadManager;
import global.CustomViews.ShadowButton;
import global.CustomViews.WrapViewPager;

import im.delight.android.webview.AdvancedWebView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds the fragment while bound, plus one reference per clickable view, so unbind can detach
 * exactly the listeners the constructor installed.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from the constructor until unbind; unbind treats a null value here as proof that it
   * already ran.
   */
  private HomeFragment target;

  /**
   * This field and each view7f0a field below keep a view that receives a click listener in the
   * constructor. That includes views the fragment has no field for, so unbind can still reach
   * them.
   */
  private View view7f0a04f0;

  private View view7f0a0452;

  private View view7f0a064a;

  private View view7f0a030b;

  private View view7f0a039b;

  private View view7f0a026c;

  private View view7f0a0195;

  private View view7f0a0285;

  private View view7f0a0288;

  private View view7f0a02e8;

  private View view7f0a072e;

  private View view7f0a03c7;

  private View view7f0a037c;

  private View view7f0a077f;

  private View view7f0a03e4;

  private View view7f0a017e;

  private View view7f0a0586;

  private View view7f0a076e;

  private View view7f0a0088;

  private View view7f0a041f;

  private View view7f0a057c;

  private View view7f0a0375;

  private View view7f0a021c;

  private View view7f0a0373;

  private View view7f0a030d;

  /**
   * target is final so the anonymous listeners below can capture it, which means each listener
   * holds the fragment until unbind removes it from its view. A missing id or a view of the wrong
   * class makes the lookup throw, and the quoted description names the field or method that needed
   * it, so source must contain every id used here.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs before anything here; unbind reverses this by calling super last.
    super(target, source);

    this.target = target;

    // Reused for each clickable lookup: the view is found once untyped, then cast for the field,
    // stored for unbind and given its listener.
    View view;
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.sliderView, "field 'sliderView'", SliderView.class);
    target.qrCodeLayout = Utils.findRequiredView(source, R.id.qrCodeLayout, "field 'qrCodeLayout'");
    target.qrCodePicture = Utils.findRequiredViewAsType(source, R.id.qrCodePicture, "field 'qrCodePicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onPicturePressed'");
    // castView checks the class of the view already found instead of searching again, so one
    // lookup serves both the field and the listener.
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    view7f0a04f0 = view;
    // A debouncing listener drops clicks that follow an accepted one before the main thread has
    // run again, so a quick double tap reaches onPicturePressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the handler receives the same view that
        // was stored in picture.
        target.onPicturePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onNamePressed'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", AlphaTextView.class);
    view7f0a0452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNamePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slug, "field 'slug' and method 'onSlugPressed'");
    target.slug = Utils.castView(view, R.id.slug, "field 'slug'", AlphaTextView.class);
    view7f0a064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlugPressed(p0);
      }
    });
    // A field typed as plain View needs no cast; only lookups into narrower types such as
    // ShadowButton use the typed variants.
    target.actionsLayout = Utils.findRequiredView(source, R.id.actionsLayout, "field 'actionsLayout'");
    // follow, joinMailingList, donate and claimPage all follow the same order: find, cast to
    // ShadowButton, store for unbind, attach a listener to their own handler.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onFollowPressed'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ShadowButton.class);
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinMailingList, "field 'joinMailingList' and method 'onJoinMailingListPressed'");
    target.joinMailingList = Utils.castView(view, R.id.joinMailingList, "field 'joinMailingList'", ShadowButton.class);
    view7f0a039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinMailingListPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donate, "field 'donate' and method 'onDonatePressed'");
    target.donate = Utils.castView(view, R.id.donate, "field 'donate'", ShadowButton.class);
    view7f0a026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.claimPage, "field 'claimPage' and method 'onClaimPagePressed'");
    target.claimPage = Utils.castView(view, R.id.claimPage, "field 'claimPage'", ShadowButton.class);
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaimPagePressed(p0);
      }
    });
    // editPicture is bound as a field only; it gets no listener here and so has no view7f0a entry
    // for unbind to clear.
    target.editPicture = Utils.findRequiredView(source, R.id.editPicture, "field 'editPicture'");
    view = Utils.findRequiredView(source, R.id.editName, "field 'editName' and method 'onEditNamePressed'");
    // Stored without castView, so the field receives the plain View found by id.
    target.editName = view;
    view7f0a0285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNamePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPropositions, "field 'editPropositions' and method 'onEditPropositionsPressed'");
    target.editPropositions = view;
    view7f0a0288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPropositionsPressed(p0);
      }
    });
    // These views are stored on target without listeners; unbind only sets them back to null.
    target.propositionsLoadManager = Utils.findRequiredViewAsType(source, R.id.propositionsLoadManager, "field 'propositionsLoadManager'", LoadManager.class);
    target.defaultPropositionsBackground = Utils.findRequiredView(source, R.id.defaultPropositionsBackground, "field 'defaultPropositionsBackground'");
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'tabsLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapViewPager.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.reviewsCount = Utils.findRequiredViewAsType(source, R.id.reviewsCount, "field 'reviewsCount'", TextView.class);
    target.totalRate = Utils.findRequiredViewAsType(source, R.id.totalRate, "field 'totalRate'", TextView.class);
    // Each social, website, location, chart and qrCode image is both a field and a click target
    // with its own handler, bound in the same find, cast, store, listen order.
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookPressed'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageView.class);
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onTwitterPressed'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "field 'linkedin' and method 'onLinkedinPressed'");
    target.linkedin = Utils.castView(view, R.id.linkedin, "field 'linkedin'", ImageView.class);
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "field 'instagram' and method 'onInstagramPressed'");
    target.instagram = Utils.castView(view, R.id.instagram, "field 'instagram'", ImageView.class);
    view7f0a037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsitePressed'");
    target.website = Utils.castView(view, R.id.website, "field 'website'", ImageView.class);
    view7f0a077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsitePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onLocationPressed'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
    view7f0a03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart, "field 'chart' and method 'onChartPressed'");
    target.chart = Utils.castView(view, R.id.chart, "field 'chart'", ImageView.class);
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrCode, "field 'qrCode' and method 'onQrCodePressed'");
    target.qrCode = Utils.castView(view, R.id.qrCode, "field 'qrCode'", ImageView.class);
    view7f0a0586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodePressed(p0);
      }
    });
    target.representativesLayout = Utils.findRequiredView(source, R.id.representativesLayout, "field 'representativesLayout'");
    target.representativesRecyclerView = Utils.findRequiredViewAsType(source, R.id.representativesRecyclerView, "field 'representativesRecyclerView'", RecyclerView.class);
    target.representativesLoadManager = Utils.findRequiredViewAsType(source, R.id.representativesLoadManager, "field 'representativesLoadManager'", LoadManager.class);
    // The web view and map view are only looked up and stored here; this binding calls nothing
    // else on them.
    target.stockChartWebView = Utils.findRequiredViewAsType(source, R.id.stockChartWebView, "field 'stockChartWebView'", AdvancedWebView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // From here on, views are bound only for their clicks. The description names just the method,
    // no target field is set, and the view7f0a field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.viewRateDetails, "method 'onOpenRateDialogPressed'");
    view7f0a076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenRateDialogPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addReview, "method 'onAddReviewPressed'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReviewPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "method 'onMessagePressed'");
    view7f0a041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessagePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promote, "method 'onPromotePressed'");
    view7f0a057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotePressed(p0);
      }
    });
    // The four tab buttons share onTabPressed, so the handler can tell them apart only by the view
    // it receives; a tap on customersButton, for example, passes that button as p0.
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'onTabPressed'");
    view7f0a0375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customersButton, "method 'onTabPressed'");
    view7f0a021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.influencersButton, "method 'onTabPressed'");
    view7f0a0373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.followersButton, "method 'onTabPressed'");
    view7f0a030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding no longer holds the fragment even if a later
    // step throws.
    this.target = null;

    // After this block the fragment points at none of these views, so fragment code that runs
    // after unbind and touches them sees null.
    target.sliderView = null;
    target.qrCodeLayout = null;
    target.qrCodePicture = null;
    target.picture = null;
    target.name = null;
    target.slug = null;
    target.actionsLayout = null;
    target.follow = null;
    target.joinMailingList = null;
    target.donate = null;
    target.claimPage = null;
    target.editPicture = null;
    target.editName = null;
    target.editPropositions = null;
    target.propositionsLoadManager = null;
    target.defaultPropositionsBackground = null;
    target.tabsLayout = null;
    target.viewPager = null;
    target.ratingBar = null;
    target.reviewsCount = null;
    target.totalRate = null;
    target.facebook = null;
    target.twitter = null;
    target.linkedin = null;
    target.instagram = null;
    target.website = null;
    target.location = null;
    target.chart = null;
    target.qrCode = null;
    target.representativesLayout = null;
    target.representativesRecyclerView = null;
    target.representativesLoadManager = null;
    target.stockChartWebView = null;
    target.mapView = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through its
    // captured target, to the fragment. The stored reference is then cleared as well.
    view7f0a04f0.setOnClickListener(null);
    view7f0a04f0 = null;
    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
    view7f0a064a.setOnClickListener(null);
    view7f0a064a = null;
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
    view7f0a039b.setOnClickListener(null);
    view7f0a039b = null;
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
    view7f0a0285.setOnClickListener(null);
    view7f0a0285 = null;
    view7f0a0288.setOnClickListener(null);
    view7f0a0288 = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a072e.setOnClickListener(null);
    view7f0a072e = null;
    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;
    view7f0a037c.setOnClickListener(null);
    view7f0a037c = null;
    view7f0a077f.setOnClickListener(null);
    view7f0a077f = null;
    view7f0a03e4.setOnClickListener(null);
    view7f0a03e4 = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0586.setOnClickListener(null);
    view7f0a0586 = null;
    view7f0a076e.setOnClickListener(null);
    view7f0a076e = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
    view7f0a041f.setOnClickListener(null);
    view7f0a041f = null;
    view7f0a057c.setOnClickListener(null);
    view7f0a057c = null;
    view7f0a0375.setOnClickListener(null);
    view7f0a0375 = null;
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a0373.setOnClickListener(null);
    view7f0a0373 = null;
    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;

    // The base binding is released last, mirroring the constructor where it ran first.
    super.unbind();
  }
}
