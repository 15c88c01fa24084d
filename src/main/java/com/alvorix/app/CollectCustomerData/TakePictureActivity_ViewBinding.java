/*
 * Binds TakePictureActivity's cameraKitView and preview fields to the cameraView and preview views
 * in its layout. Construction finds and casts the views; unbind nulls both fields and then
 * releases the base binding.
 */
package com.alvorix.app.CollectCustomerData;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.wonderkiln.camerakit.CameraView;

public class TakePictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TakePictureActivity target;

  public TakePictureActivity_ViewBinding(TakePictureActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TakePictureActivity_ViewBinding(TakePictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a CameraView; the quoted string names the
    // field in the error.
    target.cameraKitView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraKitView'", CameraView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
  }

  @Override
  public void unbind() {
    TakePictureActivity target = this.target;
    // Unbinding twice fails, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraKitView = null;
    target.preview = null;

    super.unbind();
  }
}
