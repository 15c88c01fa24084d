/*
 * Binds the company-side MessagingFragment to fragment_messaging: the message box, the message
 * list, the reply and edit bars, and the inline send-payment form. Written in the shape of the
 * generated bindings beside it (ButterKnife runs this class; the @BindView/@OnClick annotations
 * in the fragment are not read at runtime). sendPayment, cancelReply and cancelEdit are both
 * fields and click targets, so each is found once, cast into its field and given its listener.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

import io.github.mthli.knife.KnifeText;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Connects each view of the company messaging screen to its MessagingFragment field, wires the
 * click handlers, and undoes all of it in unbind. The constructor first lets
 * BaseFragment_ViewBinding bind the base views, then looks up each id with Utils. Utils fails with
 * the quoted field or method description when the layout lacks that id. Every clickable view is
 * also kept in a private field here, because unbind must still reach it to remove the listener
 * after the fragment fields are cleared. unbind can succeed only once per binding.
 */
public class MessagingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MessagingFragment target;

  /**
   * Held only so unbind can detach this view's listener; the same goes for the five fields below.
   */
  private View viewSendPayment;

  private View viewCancelReply;

  private View viewCancelEdit;

  private View viewSendMessage;

  private View viewCancelSendPayment;

  private View viewMore;

  public MessagingFragment_ViewBinding(final MessagingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType also casts to the given class, so a layout view of another type fails
    // here instead of later in the fragment.
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", KnifeText.class);
    target.messagesListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'messagesListView'", ListView.class);
    target.replyLayout = Utils.findRequiredView(source, R.id.replyLayout, "field 'replyLayout'");
    target.replyMessage = Utils.findRequiredViewAsType(source, R.id.replyMessage, "field 'replyMessage'", TextView.class);
    target.replyUser = Utils.findRequiredViewAsType(source, R.id.replyUser, "field 'replyUser'", TextView.class);
    target.sendPaymentLayout = Utils.findRequiredView(source, R.id.sendPaymentLayout, "field 'sendPaymentLayout'");
    target.sendPaymentUser = Utils.findRequiredViewAsType(source, R.id.sendPaymentUser, "field 'sendPaymentUser'", TextView.class);
    target.paymentAmountEditText = Utils.findRequiredViewAsType(source, R.id.paymentAmount, "field 'paymentAmountEditText'", KnifeText.class);
    view = Utils.findRequiredView(source, R.id.sendPayment, "field 'sendPaymentButton' and method 'onSendPaymentPressed'");
    target.sendPaymentButton = view;
    viewSendPayment = view;
    // DebouncingOnClickListener ignores further clicks on such listeners until the current one has
    // been handled, so a double tap does not run onSendPaymentPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPaymentPressed(p0);
      }
    });
    target.paymentTypeSegment = Utils.findRequiredViewAsType(source, R.id.paymentTypeSegment, "field 'paymentTypeSegment'", SegmentedControl.class);
    view = Utils.findRequiredView(source, R.id.cancelReply, "field 'cancelReply' and method 'onCancelReplyPressed'");
    target.cancelReply = view;
    viewCancelReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelReplyPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelEdit, "field 'cancelEdit' and method 'onCancelEditPressed'");
    target.cancelEdit = view;
    viewCancelEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelEditPressed(p0);
      }
    });
    // sendMessage, cancelSendPayment and more are only click targets with no fragment field, so
    // this class is the only holder of these views.
    view = Utils.findRequiredView(source, R.id.sendMessage, "method 'onSendPressed'");
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelSendPayment, "method 'onCancelSendPaymentPressed'");
    viewCancelSendPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSendPaymentPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onMorePressed'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMorePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagingFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared so the fragment keeps no views from a destroyed layout.
    target.messageEditText = null;
    target.messagesListView = null;
    target.replyLayout = null;
    target.replyMessage = null;
    target.replyUser = null;
    target.sendPaymentLayout = null;
    target.sendPaymentUser = null;
    target.paymentAmountEditText = null;
    target.sendPaymentButton = null;
    target.paymentTypeSegment = null;
    target.cancelReply = null;
    target.cancelEdit = null;

    // Listeners are detached so a leftover view cannot call back into the fragment after
    // unbinding.
    viewSendPayment.setOnClickListener(null);
    viewSendPayment = null;
    viewCancelReply.setOnClickListener(null);
    viewCancelReply = null;
    viewCancelEdit.setOnClickListener(null);
    viewCancelEdit = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewCancelSendPayment.setOnClickListener(null);
    viewCancelSendPayment = null;
    viewMore.setOnClickListener(null);
    viewMore = null;

    // The base fields are cleared last, the reverse of the constructor, where the base binding ran
    // first.
    super.unbind();
  }
}
