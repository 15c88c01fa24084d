/*
 * Connects MessagingActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that link on unbind. The constructor looks up each view by id and fails if a required one
 * is missing. It assigns the fields and wraps each clickable view in a DebouncingOnClickListener
 * that forwards to the activity's handler. The clickable views are also kept in fields here, so
 * unbind can remove their listeners after nulling the activity's fields, before handing off to the
 * base class.
 */
package com.alvorix.app.Messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;

import io.github.mthli.knife.KnifeText;

public class MessagingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a second unbind then throws.
   */
  private MessagingActivity target;

  private View viewCancelEdit;

  private View viewCancelReply;

  private View viewUserInfo;

  private View viewSend;

  public MessagingActivity_ViewBinding(MessagingActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessagingActivity_ViewBinding(final MessagingActivity target, View source) {
    // The base binding receives the same target and root before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.messagesListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'messagesListView'", ListView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", KnifeText.class);
    // cancelEdit is both a field and a click target, so one lookup feeds the activity field,
    // viewCancelEdit and the listener.
    view = Utils.findRequiredView(source, R.id.cancelEdit, "field 'cancelEdit' and method 'onCancelEditPressed'");
    target.cancelEdit = view;
    viewCancelEdit = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelEditPressed(clicked);
      }
    });
    target.replyLayout = Utils.findRequiredView(source, R.id.replyLayout, "field 'replyLayout'");
    view = Utils.findRequiredView(source, R.id.cancelReply, "field 'cancelReply' and method 'onCancelReplyPressed'");
    target.cancelReply = view;
    viewCancelReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelReplyPressed(clicked);
      }
    });
    target.replyUser = Utils.findRequiredViewAsType(source, R.id.replyUser, "field 'replyUser'", TextView.class);
    target.replyMessage = Utils.findRequiredViewAsType(source, R.id.replyMessage, "field 'replyMessage'", TextView.class);
    // userInfo and send have no field in the activity; they are kept here only so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onUserInfoPressed'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserInfoPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendPressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessagingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.picture = null;
    target.messagesListView = null;
    target.messageEditText = null;
    target.cancelEdit = null;
    target.replyLayout = null;
    target.cancelReply = null;
    target.replyUser = null;
    target.replyMessage = null;

    // Removing the listeners stops the views from holding the activity through the click handlers.
    viewCancelEdit.setOnClickListener(null);
    viewCancelEdit = null;
    viewCancelReply.setOnClickListener(null);
    viewCancelReply = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewSend.setOnClickListener(null);
    viewSend = null;

    super.unbind();
  }
}
