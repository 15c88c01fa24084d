/*
 * Shows a pop-up summary of one promotion request: the company's logo, name and social links, and
 * the offer's date, time, payment, links and requested channels. The request must be passed to
 * setRequestedPromotion before the view is created, because onCreateView binds the views and fills
 * them only once, through loadInfo; setting it later does not refresh what is shown. The click
 * handlers read the same field at click time, turn stored company or offer values into browser
 * addresses for IntentLaunchers, and the details button hands the request on to
 * RequestedPromotionActivity.
 */
package com.alvorix.app.User.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.RequestedPromotionActivity;

import helpers.CalendarHelper;
import helpers.IntentLaunchers;
import helpers.Util;

import networking.beans.Company;
import networking.beans.PromoteRequest;

public class RequestedPromotionInfoDialog extends PopUpDialogFragment
{	@BindView(R.id.companyName) TextView companyName;
	@BindView(R.id.instagram) public View instagram;
	@BindView(R.id.facebook) public View facebook;
	@BindView(R.id.linkedin) public View linkedin;
	@BindView(R.id.twitter) public View twitter;
	@BindView(R.id.website) public View website;
	@BindView(R.id.picture) ImageView picture;
	@BindView(R.id.date) TextView date;
	@BindView(R.id.time) TextView time;
	@BindView(R.id.contentLink) TextView contentLink;
	@BindView(R.id.sharedLink) TextView sharedLink;
	@BindView(R.id.payment) TextView payment;
	@BindView(R.id.channels) LinearLayout channels;
	/**
	 * Null until setRequestedPromotion is called; loadInfo and the link handlers check it and do
	 * nothing when it is missing.
	 */
	PromoteRequest requestedPromotion;
	
	/**
	 * ButterKnife.bind must run before loadInfo, since loadInfo writes straight into the bound
	 * view fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{	dimBackground();
		View rootView = inflater.inflate(R.layout.dialog_requested_promotion_info, container, false);
        ButterKnife.bind(this, rootView);
		loadInfo();
		return rootView;
	}
	/**
	 * Fills the views only when the request, its company and its campaign offer are all present;
	 * if any is null, the layout keeps its inflated defaults.
	 */
	private void loadInfo()
	{	if(requestedPromotion != null && requestedPromotion.getCompany() != null && requestedPromotion.getCampaignOffer() != null)
		{	Company company = requestedPromotion.getCompany();
			Util.loadImage(company.getLogo(), picture, R.drawable.brand, R.drawable.brand);
			companyName.setText(company.getName());
			// Social buttons are hidden only on null, so an empty string still leaves its button
			// visible.
			facebook.setVisibility(company.getFacebook() == null ? View.GONE : View.VISIBLE);
			twitter.setVisibility(company.getTwitter() == null ? View.GONE : View.VISIBLE);
			instagram.setVisibility(company.getInstagram() == null ? View.GONE : View.VISIBLE);
			linkedin.setVisibility(company.getLinkedin() == null ? View.GONE : View.VISIBLE);
			website.setVisibility(company.getWebsite() == null ? View.GONE : View.VISIBLE);
			// A null or empty total shows as "$0"; any other value is shown unchanged after the
			// dollar sign, so "150" displays as "$150".
			payment.setText("$" + ((requestedPromotion.getTotalPayment() != null && !requestedPromotion.getTotalPayment().isEmpty()) ? requestedPromotion.getTotalPayment() : "0"));
			// The offer date is read as yyyy-MM-dd and shown as MM/dd/yy; the time string is shown
			// unchanged.
			date.setText(CalendarHelper.reformatDateString(requestedPromotion.getCampaignOffer().getDate(), "yyyy-MM-dd", "MM/dd/yy"));
			time.setText(requestedPromotion.getCampaignOffer().getTime());
			// Unlike the social buttons, the two offer links are hidden when null or empty.
			sharedLink.setVisibility(requestedPromotion.getCampaignOffer().getSharedUrl() == null || requestedPromotion.getCampaignOffer().getSharedUrl().isEmpty() ? View.GONE : View.VISIBLE);
			contentLink.setVisibility(requestedPromotion.getCampaignOffer().getFilesUrl() == null || requestedPromotion.getCampaignOffer().getFilesUrl().isEmpty() ? View.GONE : View.VISIBLE);
			// Every child of the channels layout is hidden first, then each requested name shows
			// the child whose tag string equals it exactly, case included. A name with no matching
			// tag shows nothing, and a repeated name just shows the same row again. A null or
			// empty list hides the whole container instead.
			if(requestedPromotion.getCampaignOffer().getChannels() != null && !requestedPromotion.getCampaignOffer().getChannels().isEmpty())
			{	for(int i = 0; i < channels.getChildCount(); i++)
					channels.getChildAt(i).setVisibility(View.GONE);
				// show only the channel views whose tag matches a requested channel
				for(String channel : requestedPromotion.getCampaignOffer().getChannels())
					for(int i = 0; i < channels.getChildCount(); i++)
						if(channels.getChildAt(i).getTag().toString().equals(channel))
							channels.getChildAt(i).setVisibility(View.VISIBLE);
				// The container is shown even when no tag matched, in which case it has no visible
				// rows.
				channels.setVisibility(View.VISIBLE);
			}
			else channels.setVisibility(View.GONE);
		}
	}
	/**
	 * A bare handle is appended to the facebook.com https prefix; a value already containing
	 * "facebook.com" is passed on unchanged. The twitter, instagram and linkedin handlers follow
	 * the same rule with their own domain.
	 */
	@OnClick(R.id.facebook) public void onFacebookPressed(View v)
	{	if(requestedPromotion != null && requestedPromotion.getCompany() != null)
		{	Company company = requestedPromotion.getCompany();
			if(company.getFacebook() == null) return;
			IntentLaunchers.openBrowserActivity(getContext(), (company.getFacebook().contains("facebook.com") ? "" : "https://facebook.com/") + company.getFacebook());
		}
	}
	@OnClick(R.id.twitter) public void onTwitterPressed(View v)
	{	if(requestedPromotion != null && requestedPromotion.getCompany() != null)
		{	Company company = requestedPromotion.getCompany();
			if(company.getTwitter() == null) return;
			IntentLaunchers.openBrowserActivity(getContext(), (company.getTwitter().contains("twitter.com") ? "" : "https://twitter.com/") + company.getTwitter());
		}
	}
	@OnClick(R.id.instagram) public void onInstagramPressed(View v)
	{	if(requestedPromotion != null && requestedPromotion.getCompany() != null)
		{	Company company = requestedPromotion.getCompany();
			if(company.getInstagram() == null) return;
			IntentLaunchers.openBrowserActivity(getContext(), (company.getInstagram().contains("instagram.com") ? "" : "https://instagram.com/") + company.getInstagram());
		}
	}
	@OnClick(R.id.linkedin) public void onLinkedinPressed(View v)
	{	if(requestedPromotion != null && requestedPromotion.getCompany() != null)
		{	Company company = requestedPromotion.getCompany();
			if(company.getLinkedin() == null) return;
			IntentLaunchers.openBrowserActivity(getContext(), (company.getLinkedin().contains("linkedin.com") ? "" : "https://linkedin.com/") + company.getLinkedin());
		}
	}
	@OnClick(R.id.website) public void onWebsitePressed(View v)
	{	if(requestedPromotion != null && requestedPromotion.getCompany() != null)
		{	Company company = requestedPromotion.getCompany();
			if(company.getWebsite() == null) return;
			IntentLaunchers.openBrowserActivity(getContext(), (company.getWebsite().contains("http://") || company.getWebsite().contains("https://") ? "" : "http://") + company.getWebsite());
		}
	}
	@OnClick(R.id.sharedLink) public void onSharedLinkPressed(View v)
	{	if(requestedPromotion == null || requestedPromotion.getCampaignOffer() == null) return;
		if(requestedPromotion.getCampaignOffer().getSharedUrl() == null) return;
		IntentLaunchers.openBrowserActivity(getContext(), (requestedPromotion.getCampaignOffer().getSharedUrl().contains("http://") || requestedPromotion.getCampaignOffer().getSharedUrl().contains("https://") ? "" : "http://") + requestedPromotion.getCampaignOffer().getSharedUrl());
	}
	@OnClick(R.id.contentLink) public void onContentLinkPressed(View v)
	{	if(requestedPromotion == null || requestedPromotion.getCampaignOffer() == null) return;
		if(requestedPromotion.getCampaignOffer().getFilesUrl() == null) return;
		IntentLaunchers.openBrowserActivity(getContext(), (requestedPromotion.getCampaignOffer().getFilesUrl().contains("http://") || requestedPromotion.getCampaignOffer().getFilesUrl().contains("https://") ? "" : "http://") + requestedPromotion.getCampaignOffer().getFilesUrl());
	}
	/**
	 * The intent is built from getContext and started before dismiss, while the dialog is still
	 * attached to its host.
	 */
	@OnClick(R.id.moreDetails) public void onMoreDetailsPressed(View v)
	{	Intent i = new Intent(getContext(), RequestedPromotionActivity.class);
		i.putExtra("REQUESTED_PROMOTION", requestedPromotion);
		startActivity(i);
		dismiss();
	}
	@OnClick(R.id.close) public void onClosePressed(View v)
	{	dismiss();
	}
	/**
	 * Only stores the reference and returns this, so the call can be chained onto creating the
	 * dialog.
	 */
	public RequestedPromotionInfoDialog setRequestedPromotion(PromoteRequest requestedPromotion)
	{	this.requestedPromotion = requestedPromotion;
		return this;
	}
}
