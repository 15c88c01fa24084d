/*
 * Connects the messaging fragment's list, rich-text editor, edit and reply controls to views found
 * in the inflated layout, and routes three button clicks back to the fragment's handlers. The
 * constructor fills the fragment's fields and attaches listeners, and unbind later reverses both
 * so the fragment and views no longer reference each other.
 */
package com.alvorix.app.User.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import io.github.mthli.knife.KnifeText;

public class MessagingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; its being null is how a second unbind is
   * detected.
   */
  private MessagingFragment target;

  /**
   * Each click target is kept in its own field only so that unbind can detach that view's
   * listener.
   */
  private View view2131362138;

  private View view2131362140;

  private View view2131363353;

  public MessagingFragment_ViewBinding(final MessagingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.messagesListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'messagesListView'", ListView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", KnifeText.class);
    // cancelEdit is both stored on the fragment and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.cancelEdit, "field 'cancelEdit' and method 'onCancelEditPressed'");
    target.cancelEdit = view;
    view2131362138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelEditPressed(p0);
      }
    });
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    target.replyLayout = Utils.findRequiredView(source, R.id.replyLayout, "field 'replyLayout'");
    view = Utils.findRequiredView(source, R.id.cancelReply, "field 'cancelReply' and method 'onCancelReplyPressed'");
    target.cancelReply = view;
    view2131362140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelReplyPressed(p0);
      }
    });
    target.replyUser = Utils.findRequiredViewAsType(source, R.id.replyUser, "field 'replyUser'", TextView.class);
    target.replyMessage = Utils.findRequiredViewAsType(source, R.id.replyMessage, "field 'replyMessage'", TextView.class);
    // The send button gets a click handler but no fragment field, so it is not nulled on the
    // fragment during unbind.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
    view2131363353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagingFragment target = this.target;
    // Calling unbind twice fails here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagesListView = null;
    target.messageEditText = null;
    target.cancelEdit = null;
    target.more = null;
    target.replyLayout = null;
    target.cancelReply = null;
    target.replyUser = null;
    target.replyMessage = null;

    // Listeners are removed so the views stop holding anonymous classes that capture the fragment.
    view2131362138.setOnClickListener(null);
    view2131362138 = null;
    view2131362140.setOnClickListener(null);
    view2131362140 = null;
    view2131363353.setOnClickListener(null);
    view2131363353 = null;

    super.unbind();
  }
}
