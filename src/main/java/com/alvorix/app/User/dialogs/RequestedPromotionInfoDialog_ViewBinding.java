/*
 * Connects RequestedPromotionInfoDialog to its inflated layout: the constructor looks up each
 * required view by id, stores it in the dialog's field and, for clickable views, installs a
 * DebouncingOnClickListener that forwards to the matching dialog handler. unbind reverses this
 * once, clearing the dialog's fields and detaching every listener so the views stop holding the
 * dialog. The base binding is set up first in the constructor and torn down last in unbind,
 * wrapping this class's own work.
 */
package com.alvorix.app.User.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseDialogFragment_ViewBinding;
import com.alvorix.app.R;

public class RequestedPromotionInfoDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{	private RequestedPromotionInfoDialog target;
	/**
	 * Clickable views are kept here as well as in the dialog's fields, because unbind nulls those
	 * fields before it removes the listeners. For moreDetails and close, which have no dialog
	 * field, these are the only references.
	 */
	private View contentLinkView, sharedLinkView, instagramView, facebookView, linkedinView, twitterView, websiteView, moreDetailsView, closeView;

	/**
	 * Utils.findRequiredView throws IllegalStateException with the given description when an id is
	 * absent from the layout, and castView throws when the view has another type, so a layout
	 * change that drops or retypes one of these views fails here at bind time rather than later as
	 * a null field.
	 */
	public RequestedPromotionInfoDialog_ViewBinding(RequestedPromotionInfoDialog target, View source)
	{	super(target, source);
		this.target = target;
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		View contentLink = Utils.findRequiredView(source, R.id.contentLink, "field 'contentLink' and method 'onContentLinkPressed'");
		target.contentLink = Utils.castView(contentLink, R.id.contentLink, "field 'contentLink'", TextView.class);
		contentLinkView = contentLink;
		// DebouncingOnClickListener ignores clicks that follow too closely after one it has just
		// handled, so a double tap does not launch the same browser page twice.
		contentLink.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onContentLinkPressed(clicked);}
		});
		View sharedLink = Utils.findRequiredView(source, R.id.sharedLink, "field 'sharedLink' and method 'onSharedLinkPressed'");
		target.sharedLink = Utils.castView(sharedLink, R.id.sharedLink, "field 'sharedLink'", TextView.class);
		sharedLinkView = sharedLink;
		sharedLink.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onSharedLinkPressed(clicked);}
		});
		target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
		target.channels = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channels'", LinearLayout.class);
		target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
		target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
		target.instagram = Utils.findRequiredView(source, R.id.instagram, "field 'instagram' and method 'onInstagramPressed'");
		instagramView = target.instagram;
		target.instagram.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onInstagramPressed(clicked);}
		});
		target.facebook = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookPressed'");
		facebookView = target.facebook;
		target.facebook.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onFacebookPressed(clicked);}
		});
		target.linkedin = Utils.findRequiredView(source, R.id.linkedin, "field 'linkedin' and method 'onLinkedinPressed'");
		linkedinView = target.linkedin;
		target.linkedin.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onLinkedinPressed(clicked);}
		});
		target.twitter = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onTwitterPressed'");
		twitterView = target.twitter;
		target.twitter.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onTwitterPressed(clicked);}
		});
		target.website = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsitePressed'");
		websiteView = target.website;
		target.website.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onWebsitePressed(clicked);}
		});
		// moreDetails and close are looked up only to wire their clicks; the dialog keeps no field
		// for them.
		View moreDetails = Utils.findRequiredView(source, R.id.moreDetails, "method 'onMoreDetailsPressed'");
		moreDetailsView = moreDetails;
		moreDetails.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onMoreDetailsPressed(clicked);}
		});
		View close = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
		closeView = close;
		close.setOnClickListener(new DebouncingOnClickListener()
		{	@Override public void doClick(View clicked) {target.onClosePressed(clicked);}
		});
	}
	/**
	 * A second call throws, because the target reference is cleared before any other teardown.
	 */
	@Override public void unbind()
	{	RequestedPromotionInfoDialog target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// Nulling the dialog's view fields lets the inflated views be released even though the
		// dialog object lives on.
		target.date = null;
		target.time = null;
		target.contentLink = null;
		target.sharedLink = null;
		target.payment = null;
		target.channels = null;
		target.picture = null;
		target.companyName = null;
		target.instagram = null;
		target.facebook = null;
		target.linkedin = null;
		target.twitter = null;
		target.website = null;
		// Listeners are detached through the saved view references, since the dialog's fields were
		// already nulled above; each anonymous listener holds the dialog, so leaving it would keep
		// the dialog reachable from the view.
		contentLinkView.setOnClickListener(null);
		contentLinkView = null;
		sharedLinkView.setOnClickListener(null);
		sharedLinkView = null;
		this.instagramView.setOnClickListener(null);
		this.instagramView = null;
		this.facebookView.setOnClickListener(null);
		this.facebookView = null;
		this.linkedinView.setOnClickListener(null);
		this.linkedinView = null;
		this.twitterView.setOnClickListener(null);
		this.twitterView = null;
		this.websiteView.setOnClickListener(null);
		this.websiteView = null;
		this.moreDetailsView.setOnClickListener(null);
		this.moreDetailsView = null;
		this.closeView.setOnClickListener(null);
		this.closeView = null;
		// Runs last, the reverse of the constructor, where the base binding ran first.
		super.unbind();
	}
}
