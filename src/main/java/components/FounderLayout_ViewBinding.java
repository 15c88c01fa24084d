/*
 * Binds and clears the child views of a FounderLayout. The constructor looks up each required view
 * by id in a source view and stores it in the target's fields. unbind nulls those fields and drops
 * the target. A second unbind throws an exception, so each binding can be cleared only once.
 */
package components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

public class FounderLayout_ViewBinding implements Unbinder {
  private FounderLayout target;

  /**
   * Uses the target itself as the view to search, so its layout must already be inflated when this
   * runs.
   */
  public FounderLayout_ViewBinding(FounderLayout target) {
    this(target, target);
  }

  public FounderLayout_ViewBinding(FounderLayout target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", CSwipeLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.permissions = Utils.findRequiredViewAsType(source, R.id.permissions, "field 'permissions'", SwipeItem.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", SwipeItem.class);
    // delete is stored as a plain View with no type check, unlike the fields above.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    FounderLayout target = this.target;
    // The target reference is the only state, so a null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.picture = null;
    target.name = null;
    target.username = null;
    target.position = null;
    target.permissions = null;
    target.remove = null;
    target.delete = null;
  }
}
