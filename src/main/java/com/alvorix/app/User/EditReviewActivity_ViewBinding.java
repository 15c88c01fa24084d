/*
 * Wires EditReviewActivity's fields and click handlers to views in its layout, in the form
 * ButterKnife generates for @BindView and @OnClick. The constructor looks up each required view,
 * stores it in the activity's field, and attaches debounced listeners that forward clicks to the
 * activity's handler methods. Each clickable view is also kept in its own field so unbind can
 * later remove its listener and release every reference.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EditReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditReviewActivity target;

  private View thumbnailClickView;
  private View uploadVideoClickView;
  private View recordVideoClickView;
  private View saveClickView;

  public EditReviewActivity_ViewBinding(EditReviewActivity target) {
    // Binding from the activity alone uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public EditReviewActivity_ViewBinding(final EditReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.myRate = Utils.findRequiredViewAsType(source, R.id.myRate, "field 'myRate'", MaterialRatingBar.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", EditText.class);
    target.videoDescription = Utils.findRequiredViewAsType(source, R.id.videoDescription, "field 'videoDescription'", EditText.class);
    View view;
    // The thumbnail view is fetched once and used both for the field and for its click listener.
    view = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnailView' and method 'onThumbnailPressed'");
    target.thumbnailView = Utils.castView(view, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);
    thumbnailClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been reset on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbnailPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadVideo, "method 'onUploadVideoPressed'");
    uploadVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadVideoPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordVideo, "method 'onRecordVideoPressed'");
    recordVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordVideoPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditReviewActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRate = null;
    target.videoTitle = null;
    target.videoDescription = null;
    target.thumbnailView = null;

    // Listeners are removed so the views no longer hold references to this binding or the
    // activity.
    thumbnailClickView.setOnClickListener(null);
    thumbnailClickView = null;
    uploadVideoClickView.setOnClickListener(null);
    uploadVideoClickView = null;
    recordVideoClickView.setOnClickListener(null);
    recordVideoClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
