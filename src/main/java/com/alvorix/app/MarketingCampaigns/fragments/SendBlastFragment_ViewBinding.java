/*
 * Binds a SendBlastFragment to its layout by looking up each view by id and assigning it to a
 * fragment field. Ten clickable views also get listeners that call fragment handlers. Those views
 * are stored in this binding's view7f0a… fields. unbind then works in the reverse direction: it
 * nulls the fragment fields, removes every stored listener and calls the base unbind. The email,
 * sms and linkedin views share one handler, so the fragment must tell them apart by the View it
 * receives.
 */
package com.alvorix.app.MarketingCampaigns.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;
import com.google.android.material.card.MaterialCardView;

import global.CustomViews.CountTextView;
import global.CustomViews.DrawableCheckBox;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class SendBlastFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * target is set from construction until the first unbind, and unbind checks it to reject a
     * second call.
     */
    private SendBlastFragment target;

    /**
     * Each view7f0a… field keeps one clickable view for unbind. unbind nulls the fragment's fields
     * before it clears listeners, and the send view has no fragment field at all.
     */
    private View view7f0a022c;

    private View view7f0a06f0;

    private View view7f0a0609;

    private View view7f0a060b;

    private View view7f0a028c;

    private View view7f0a02e8;

    private View view7f0a03c7;

    private View view7f0a072e;

    private View view7f0a064d;

    private View view7f0a0619;

    public SendBlastFragment_ViewBinding(final SendBlastFragment target, View source) {
        super(target, source);

        this.target = target;

        target.listsLayout = Utils.findRequiredViewAsType(source, R.id.listsLayout, "field 'listsLayout'", MaterialCardView.class);
        View view;
        // The description names both the field and the method, so ButterKnife's error for a
        // missing view points at both uses.
        view = Utils.findRequiredView(source, R.id.selectMailingLists, "field 'selectMailingLists' and method 'onSelectMailingListsPressed'");
        // castView checks that the found view is a TextView before it is assigned, because
        // findRequiredView returns only a plain View.
        target.selectMailingLists = Utils.castView(view, R.id.selectMailingLists, "field 'selectMailingLists'", TextView.class);
        view7f0a0609 = view;
        // ButterKnife's DebouncingOnClickListener ignores a tap that arrives before the previous
        // tap has finished being handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectMailingListsPressed(p0);
            }
        });
        target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", MaterialCardView.class);
        view = Utils.findRequiredView(source, R.id.selectSource, "field 'selectSource' and method 'onSelectSourcePressed'");
        target.selectSource = Utils.castView(view, R.id.selectSource, "field 'selectSource'", TextView.class);
        view7f0a060b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectSourcePressed(p0);
            }
        });
        target.shortLink = Utils.findRequiredViewAsType(source, R.id.shortLink, "field 'shortLink'", EditText.class);
        target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", EditText.class);
        target.campaignName = Utils.findRequiredViewAsType(source, R.id.campaignName, "field 'campaignName'", EditText.class);
        target.messageCount = Utils.findRequiredViewAsType(source, R.id.messageCount, "field 'messageCount'", CountTextView.class);
        target.scheduleTypeSegment = Utils.findRequiredViewAsType(source, R.id.scheduleTypeSegment, "field 'scheduleTypeSegment'", SegmentedControl.class);
        // The layout id here is date, while the fragment field is contentDate. A search by one
        // name will not find the other.
        view = Utils.findRequiredView(source, R.id.date, "field 'contentDate' and method 'onDatePressed'");
        target.contentDate = Utils.castView(view, R.id.date, "field 'contentDate'", EditText.class);
        view7f0a022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDatePressed(p0);
            }
        });
        // Likewise, the id time fills the field contentTime.
        view = Utils.findRequiredView(source, R.id.time, "field 'contentTime' and method 'onTimePressed'");
        target.contentTime = Utils.castView(view, R.id.time, "field 'contentTime'", EditText.class);
        view7f0a06f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimePressed(p0);
            }
        });
        // scheduleLayout is taken as a plain View with no type check, so any view type in the
        // layout fits.
        target.scheduleLayout = Utils.findRequiredView(source, R.id.scheduleLayout, "field 'scheduleLayout'");
        target.emailCount = Utils.findRequiredViewAsType(source, R.id.emailCount, "field 'emailCount'", TextView.class);
        target.smsCount = Utils.findRequiredViewAsType(source, R.id.smsCount, "field 'smsCount'", TextView.class);
        target.smsPhoneNumber = Utils.findRequiredViewAsType(source, R.id.smsPhoneNumber, "field 'smsPhoneNumber'", TextView.class);
        target.requiredCredit = Utils.findRequiredViewAsType(source, R.id.requiredCredit, "field 'requiredCredit'", TextView.class);
        // email, sms and linkedin all call onTogglePressed. The handler gets the tapped view as p0
        // and must compare it to decide which channel changed.
        view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onTogglePressed'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", ImageView.class);
        view7f0a028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTogglePressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sms, "field 'sms' and method 'onTogglePressed'");
        target.sms = Utils.castView(view, R.id.sms, "field 'sms'", ImageView.class);
        view7f0a064d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTogglePressed(p0);
            }
        });
        // facebook and twitter each have their own handler instead of the shared toggle.
        view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookPressed'");
        target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageView.class);
        view7f0a02e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebookPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linkedin, "field 'linkedin' and method 'onTogglePressed'");
        target.linkedin = Utils.castView(view, R.id.linkedin, "field 'linkedin'", ImageView.class);
        view7f0a03c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTogglePressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onTwitterPressed'");
        target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
        view7f0a072e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwitterPressed(p0);
            }
        });
        // The five check boxes are only assigned and get no listener. unbind therefore nulls them
        // but has nothing to detach.
        target.emailCheckBox = Utils.findRequiredViewAsType(source, R.id.emailCheckBox, "field 'emailCheckBox'", DrawableCheckBox.class);
        target.smsCheckBox = Utils.findRequiredViewAsType(source, R.id.smsCheckBox, "field 'smsCheckBox'", DrawableCheckBox.class);
        target.facebookCheckBox = Utils.findRequiredViewAsType(source, R.id.facebookCheckBox, "field 'facebookCheckBox'", DrawableCheckBox.class);
        target.linkedinCheckBox = Utils.findRequiredViewAsType(source, R.id.linkedinCheckBox, "field 'linkedinCheckBox'", DrawableCheckBox.class);
        target.twitterCheckBox = Utils.findRequiredViewAsType(source, R.id.twitterCheckBox, "field 'twitterCheckBox'", DrawableCheckBox.class);
        // send is bound only for its click. view7f0a0619 is the only reference to it that unbind
        // can use.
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
        SendBlastFragment target = this.target;
        // Calling unbind twice throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no views. Any fragment code that reads these
        // fields after unbind gets null.
        target.listsLayout = null;
        target.selectMailingLists = null;
        target.companyLayout = null;
        target.selectSource = null;
        target.shortLink = null;
        target.messageContent = null;
        target.campaignName = null;
        target.messageCount = null;
        target.scheduleTypeSegment = null;
        target.contentDate = null;
        target.contentTime = null;
        target.scheduleLayout = null;
        target.emailCount = null;
        target.smsCount = null;
        target.smsPhoneNumber = null;
        target.requiredCredit = null;
        target.email = null;
        target.sms = null;
        target.facebook = null;
        target.linkedin = null;
        target.twitter = null;
        target.emailCheckBox = null;
        target.smsCheckBox = null;
        target.facebookCheckBox = null;
        target.linkedinCheckBox = null;
        target.twitterCheckBox = null;

        // Listeners are removed so these views stop holding the anonymous listeners, which capture
        // the fragment.
        view7f0a0609.setOnClickListener(null);
        view7f0a0609 = null;
        view7f0a060b.setOnClickListener(null);
        view7f0a060b = null;
        view7f0a022c.setOnClickListener(null);
        view7f0a022c = null;
        view7f0a06f0.setOnClickListener(null);
        view7f0a06f0 = null;
        view7f0a028c.setOnClickListener(null);
        view7f0a028c = null;
        view7f0a064d.setOnClickListener(null);
        view7f0a064d = null;
        view7f0a02e8.setOnClickListener(null);
        view7f0a02e8 = null;
        view7f0a03c7.setOnClickListener(null);
        view7f0a03c7 = null;
        view7f0a072e.setOnClickListener(null);
        view7f0a072e = null;
        view7f0a0619.setOnClickListener(null);
        view7f0a0619 = null;

        // The base unbind runs last, after this class has released everything it bound.
        super.unbind();
    }
}
