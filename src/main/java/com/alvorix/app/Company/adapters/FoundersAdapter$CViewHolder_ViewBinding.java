/*
 * ButterKnife binding for FoundersAdapter.CViewHolder. The constructor finds picture, name,
 * username, role and playButton by ID and casts each to its field's type, throwing if a view is
 * missing or of another type. unbind sets every field back to null and throws on a repeated call.
 */
package com.alvorix.app.Company.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FoundersAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here makes any later unbind throw.
   */
  private FoundersAdapter.CViewHolder target;

  public FoundersAdapter$CViewHolder_ViewBinding(FoundersAdapter.CViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoundersAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.username = null;
    target.role = null;
    target.playButton = null;
  }
}
