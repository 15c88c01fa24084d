/*
 * Assigns FollowerLayout's annotated view fields by id lookup and clears them again on unbind. The
 * one-argument constructor uses the layout itself as the search root. Every lookup is required, so
 * a missing or wrongly typed view fails at bind time, with the field name in the message. unbind
 * can run once: target is nulled first, and a second call throws IllegalStateException.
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

public class FollowerLayout_ViewBinding implements Unbinder {
  private FollowerLayout target;

  public FollowerLayout_ViewBinding(FollowerLayout target) {
    this(target, target);
  }

  public FollowerLayout_ViewBinding(FollowerLayout target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", CSwipeLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.unfollow = Utils.findRequiredViewAsType(source, R.id.unfollow, "field 'unfollow'", SwipeItem.class);
    target.block = Utils.findRequiredViewAsType(source, R.id.block, "field 'block'", SwipeItem.class);
    target.unblock = Utils.findRequiredViewAsType(source, R.id.unblock, "field 'unblock'", SwipeItem.class);
  }

  @Override
  public void unbind() {
    FollowerLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.picture = null;
    target.name = null;
    target.username = null;
    target.unfollow = null;
    target.block = null;
    target.unblock = null;
  }
}
