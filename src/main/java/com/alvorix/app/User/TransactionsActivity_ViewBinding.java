/*
 * Connects a TransactionsActivity to its layout. The constructor looks up the search bar and the
 * recycler view and stores them in the activity's fields, then sends clicks on the date filter
 * view to onDateFilterPressed through a debouncing listener. unbind undoes all of this once: it
 * clears the fields and the click listener, then hands off to the base binding.
 */
package com.alvorix.app.User;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;

public class TransactionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionsActivity target;

  private View view7f0a022e;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public TransactionsActivity_ViewBinding(TransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionsActivity_ViewBinding(final TransactionsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dateFilter, "method 'onDateFilterPressed'");
    view7f0a022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFilterPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerView = null;

    // The listener holds a reference to the activity, so it is detached before the stored view is
    // dropped.
    view7f0a022e.setOnClickListener(null);
    view7f0a022e = null;

    super.unbind();
  }
}
