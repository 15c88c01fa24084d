/*
 * Connects a RepresentativesCircleAdapter.CViewHolder to its circle cell layout. The constructor
 * looks up the picture, name and play icon by id and stores them in the holder, and unbind sets
 * them back to null.
 */
package com.alvorix.app.Company.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

public class RepresentativesCircleAdapter$CViewHolder_ViewBinding implements Unbinder {
  private RepresentativesCircleAdapter.CViewHolder target;

  public RepresentativesCircleAdapter$CViewHolder_ViewBinding(
      RepresentativesCircleAdapter.CViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The play icon is only shown or hidden, so it is bound as a plain View with no type check.
    target.playIcon = Utils.findRequiredView(source, R.id.playIcon, "field 'playIcon'");
  }

  @Override
  public void unbind() {
    RepresentativesCircleAdapter.CViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.playIcon = null;
  }
}
