/*
 * Connects a ReviewCommentsFragment to its inflated layout: it assigns the list and comment input
 * fields from the source view and sends debounced clicks on the send view to onSendPressed. unbind
 * clears the same fields and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class ReviewCommentsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReviewCommentsFragment target;

  private View view7f0a0619;

  public ReviewCommentsFragment_ViewBinding(final ReviewCommentsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    // The lookup fails if the send view is missing from the layout, so the layout must keep that
    // id.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
    view7f0a0619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.commentEditText = null;

    view7f0a0619.setOnClickListener(null);
    view7f0a0619 = null;

    super.unbind();
  }
}
