/*
 * Displays the details of one campaign passed in the intent and links to its email and SMS
 * analytics. onCreate binds the views, reads the Campaign, and loadInfo fills every field once,
 * showing "~" or "Campaign" where a value is missing. The three tap handlers all read that same
 * campaign: one opens its link in a browser, and the other two pass the campaign on to
 * EmailAnalyticsActivity or SmsAnalyticsActivity.
 */
package com.alvorix.app.MarketingCampaigns;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import helpers.CalendarHelper;
import helpers.IntentLaunchers;

import networking.beans.Campaign;

public class CampaignInfoActivity extends BaseActivity {

	public static final String CAMPAIGN = "CAMPAIGN";

	Campaign campaign;

	@BindView(R.id.campaignName)
	TextView campaignName;
	@BindView(R.id.companyName)
	TextView companyName;
	@BindView(R.id.listName)
	TextView listName;
	@BindView(R.id.messageContent)
	EditText messageContent;
	@BindView(R.id.shortLink)
	TextView shortLink;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.smsCount)
	TextView smsCount;
	@BindView(R.id.emailCount)
	TextView emailCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_campaign_info);
		ButterKnife.bind(this);

		campaign = (Campaign) this.getIntent().getSerializableExtra(CAMPAIGN);

		loadInfo();
	}

	private void loadInfo() {
		campaignName.setText(campaign.getTitle() != null ? campaign.getTitle() : "Campaign");
		// The server's "yyyy-MM-dd HH:mm:ss" text is re-rendered as a 12-hour date such as
		// 03/14/24 02:05 PM.
		date.setText(CalendarHelper.reformatDateString(campaign.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy hh:mm a"));
		companyName.setText(campaign.getFromName() != null ? campaign.getFromName() : "~");
		String listsNameList = "";
		// Each name is prefixed with ", " and only the first prefix is removed afterwards. For
		// example, ["A","B"] builds ", A, B" and then becomes "A, B"; an empty list leaves "",
		// which shows as "~".
		for (String listsName : campaign.getListsName())
			listsNameList += ", " + listsName;
		listsNameList = listsNameList.replaceFirst(", ", "");
		listName.setText(listsNameList.isEmpty() ? "~" : listsNameList);
		messageContent.setText(campaign.getContent());
		// The label shows getShortLink, but a tap opens getLink, which is a separate field.
		shortLink.setText(campaign.getShortLink() != null && !campaign.getShortLink().isEmpty() ? campaign.getShortLink() : "~");
		smsCount.setText(String.valueOf(campaign.getSmsCount()));
		emailCount.setText(String.valueOf(campaign.getEmailCount()));
	}

	@OnClick(R.id.shortLink)
	public void onShortLinkPressed(View view) {
		// A tap does nothing when the link is null or empty.
		if (campaign.getLink() != null && !campaign.getLink().isEmpty())
			IntentLaunchers.openBrowserActivity(this, campaign.getLink());
	}

	@OnClick(R.id.emailLayout)
	public void onViewEmailAnalyticsPressed(View view) {
		Intent intent = new Intent(this, EmailAnalyticsActivity.class);
		// The whole Campaign travels as a Serializable extra, so the analytics screen gets its id
		// without another lookup.
		intent.putExtra(EmailAnalyticsActivity.CAMPAIGN, campaign);
		startActivity(intent);
	}

	@OnClick(R.id.smsLayout)
	public void onViewSmsAnalyticsPressed(View view) {
		Intent intent = new Intent(this, SmsAnalyticsActivity.class);
		intent.putExtra("CAMPAIGN", campaign);
		startActivity(intent);
	}
}
