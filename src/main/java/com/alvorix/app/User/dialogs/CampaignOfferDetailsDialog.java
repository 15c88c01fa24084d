/*
 * Shows a campaign offer in a pop-up dialog and lets the viewer open the company or user profile,
 * follow the company's social links, edit the offer if it is theirs, or apply for it. The offer
 * must be set with setCampaignOffer before the view is created. onCreateView binds the views
 * through ButterKnife and then fills them once from that object in loadInfo. Applying goes through
 * UserManager, which reports back through onAppliedForOffer. On success the dialog marks the offer
 * applied, posts a MessageEvent carrying it on the default EventBus and closes.
 */
package com.alvorix.app.User.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.CalendarHelper;
import helpers.IntentLaunchers;
import helpers.Util;

import me.gujun.android.taggroup.TagGroup;

import networking.beans.CampaignOffer;
import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.AppliedForOffer;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AppliedForOffer so it can pass itself as the callback to UserManager.applyForOffer.
 */
public class CampaignOfferDetailsDialog extends PopUpDialogFragment implements AppliedForOffer {

    /**
     * Company header views; the picture and each social icon also have click handlers attached by
     * the binding class.
     */
    @BindView(R.id.picture) public ImageView picture;
    @BindView(R.id.companyName) public TextView companyName;
    @BindView(R.id.slug) public TextView slug;

    @BindView(R.id.userPicture) public ImageView userPicture;
    @BindView(R.id.name) public TextView name;
    @BindView(R.id.username) public TextView username;
    @BindView(R.id.facebook) public ImageView facebook;
    @BindView(R.id.twitter) public ImageView twitter;
    @BindView(R.id.linkedin) public ImageView linkedin;
    @BindView(R.id.instagram) public ImageView instagram;
    @BindView(R.id.website) public ImageView website;

    @BindView(R.id.tagGroup) TagGroup tagGroup;

    /**
     * The offer's details are shown in EditText views, and loadInfo only ever sets their text.
     */
    @BindView(R.id.date) EditText contentDate;
    @BindView(R.id.time) EditText contentTime;
    @BindView(R.id.country) EditText country;
    @BindView(R.id.state) EditText state;
    @BindView(R.id.minInstagramFollowers) EditText minInstagramFollowers;
    @BindView(R.id.days) EditText days;
    @BindView(R.id.budget) EditText budget;
    @BindView(R.id.contentLink) EditText contentLink;
    @BindView(R.id.sharedUrl) EditText sharedUrl;
    @BindView(R.id.contentDetails) EditText contentDetails;
    @BindView(R.id.videoContent) EditText videoContent;
    @BindView(R.id.additionalInstructions) EditText additionalInstructions;

    @BindView(R.id.channels) LinearLayout channels;
    @BindView(R.id.edit) View editButton;
    @BindView(R.id.applyNow) View applyNowButton;
    @BindView(R.id.applied) View applied;

    /**
     * The offer on display, read by loadInfo and every click handler; only setCampaignOffer
     * replaces it, and onAppliedForOffer flags it as applied.
     */
    CampaignOffer campaignOffer;

    /**
     * Returns this so the call can be chained after construction. It must run before onCreateView:
     * loadInfo reads the field only once and returns early when it is null, leaving the layout's
     * defaults in place.
     */
    public CampaignOfferDetailsDialog setCampaignOffer(CampaignOffer campaignOffer) {
        this.campaignOffer = campaignOffer;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_campaign_offer_details, container, false);
        // Binding has to happen before loadInfo, which writes into the bound fields.
        ButterKnife.bind(this, view);
        loadInfo();
        return view;
    }

    private void loadInfo() {
        if (campaignOffer == null)
            return;

        // Chooses the action state. The owner's offer shows Edit. Someone else's unapplied offer
        // shows Apply Now. An applied offer shows the applied marker, so an owner's applied offer
        // shows both Edit and the marker.
        editButton.setVisibility(campaignOffer.isMine() ? View.VISIBLE : View.GONE);
        applyNowButton.setVisibility(!campaignOffer.isMine() && !campaignOffer.isApplied() ? View.VISIBLE : View.GONE);
        applied.setVisibility(campaignOffer.isApplied() ? View.VISIBLE : View.GONE);

        // Without a company, a null URL is passed to Util.loadImage, with R.drawable.brand given
        // for both drawable arguments.
        Util.loadImage((campaignOffer.getCompany() != null) ? campaignOffer.getCompany().getLogo() : null, picture, R.drawable.brand, R.drawable.brand);
        companyName.setText((campaignOffer.getCompany() != null) ? campaignOffer.getCompany().getName() : "N/A");
        slug.setText((campaignOffer.getCompany() != null) ? campaignOffer.getCompany().getSlug() : "N/A");

        Util.loadImage((campaignOffer.getUser() != null) ? campaignOffer.getUser().getImage() : null, userPicture, R.drawable.no_image, R.drawable.no_image);
        name.setText((campaignOffer.getUser() != null) ? campaignOffer.getUser().getName() : "N/A");
        username.setText((campaignOffer.getUser() != null) ? campaignOffer.getUser().getUsername() : "N/A");

        // An icon is shown whenever the company has a non-null value for that network, so an empty
        // string still shows it.
        facebook.setVisibility((campaignOffer.getCompany() != null && campaignOffer.getCompany().getFacebook() != null) ? View.VISIBLE : View.GONE);
        twitter.setVisibility((campaignOffer.getCompany() != null && campaignOffer.getCompany().getTwitter() != null) ? View.VISIBLE : View.GONE);
        instagram.setVisibility((campaignOffer.getCompany() != null && campaignOffer.getCompany().getInstagram() != null) ? View.VISIBLE : View.GONE);
        linkedin.setVisibility((campaignOffer.getCompany() != null && campaignOffer.getCompany().getLinkedin() != null) ? View.VISIBLE : View.GONE);
        website.setVisibility((campaignOffer.getCompany() != null && campaignOffer.getCompany().getWebsite() != null) ? View.VISIBLE : View.GONE);

        // The suffix is appended in both branches: a duration of 3 shows "3 Day(s)", and a null
        // duration shows "N/A Day(s)".
        days.setText((campaignOffer.getDuration() != null ? String.valueOf(campaignOffer.getDuration()) : "N/A") + " Day(s)");
        budget.setText(campaignOffer.getBudget() != null ? campaignOffer.getBudget() : "N/A");

        // The unformatted yyyy-MM-dd value is kept as the view's tag, so it stays available next
        // to the MM/dd/yy text shown.
        contentDate.setTag(campaignOffer.getDate());
        contentDate.setText(CalendarHelper.reformatDateString(campaignOffer.getDate(), "yyyy-MM-dd", "MM/dd/yy"));
        contentTime.setText(campaignOffer.getTime());

        // Unlike budget, these three also treat an empty string as missing and show N/A.
        country.setText((campaignOffer.getCountry() != null && !campaignOffer.getCountry().isEmpty()) ? campaignOffer.getCountry() : "N/A");
        state.setText((campaignOffer.getState() != null && !campaignOffer.getState().isEmpty()) ? campaignOffer.getState() : "N/A");
        minInstagramFollowers.setText((campaignOffer.getMinIGFollowers() != null && !campaignOffer.getMinIGFollowers().isEmpty()) ? campaignOffer.getMinIGFollowers() : "N/A");
        // These fields are set exactly as they come back from the offer, with no N/A fallback.
        contentLink.setText(campaignOffer.getFilesUrl());
        sharedUrl.setText(campaignOffer.getSharedUrl());
        contentDetails.setText(campaignOffer.getCampaignContent());
        videoContent.setText(campaignOffer.getVideoContent());
        additionalInstructions.setText(campaignOffer.getInstructions());

        // Show only the channel icons whose tag matches one of the offer's channels
        if (campaignOffer.getChannels() != null && !campaignOffer.getChannels().isEmpty()) {
            // Hides every icon first, so icons the layout shows by default don't stay visible for
            // channels the offer doesn't list.
            for (int i = 0; i < channels.getChildCount(); i++)
                channels.getChildAt(i).setVisibility(View.GONE);

            // Each channel is matched to a child by exact string equality with its tag. A channel
            // with no matching tag shows nothing, and a duplicate channel just sets the same child
            // visible again.
            for (String channel : campaignOffer.getChannels()) {
                for (int i = 0; i < channels.getChildCount(); i++) {
                    if (channels.getChildAt(i).getTag().toString().equals(channel))
                        channels.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }

            // The row is shown only when at least one channel exists; a null or empty list hides
            // the whole row.
            channels.setVisibility(View.VISIBLE);
        } else channels.setVisibility(View.GONE);

    }

    /**
     * Opens HomeActivity with the company's id as COMPANY_ID, and does nothing when the offer has
     * no company.
     */
    @OnClick(R.id.picture)
    public void onCompanyPicturePressed(View view) {
        if (campaignOffer == null || campaignOffer.getCompany() == null)
            return;

        Company company = campaignOffer.getCompany();

        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.putExtra("COMPANY_ID", company.getId());
        startActivity(intent);
    }

    /**
     * Opens UserProfileActivity with the user's id as USER_ID, and does nothing when the offer has
     * no user.
     */
    @OnClick(R.id.userPicture)
    public void onUserPicturePressed(View view) {
        if (campaignOffer == null || campaignOffer.getUser() == null)
            return;

        User user = campaignOffer.getUser();

        Intent intent = new Intent(getContext(), UserProfileActivity.class);
        intent.putExtra("USER_ID", user.getId());
        startActivity(intent);
    }

    @OnClick(R.id.facebook)
    public void onFacebookPressed(View view) {
        if (campaignOffer == null || campaignOffer.getCompany() == null || campaignOffer.getCompany().getFacebook() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (campaignOffer.getCompany().getFacebook().contains("facebook.com") ? "" : "https://facebook.com/") + campaignOffer.getCompany().getFacebook());
    }

    /**
     * Same rule as Facebook: the value is used as-is if it contains twitter.com, and otherwise
     * gets the twitter.com prefix.
     */
    @OnClick(R.id.twitter)
    public void onTwitterPressed(View view) {
        if (campaignOffer == null || campaignOffer.getCompany() == null || campaignOffer.getCompany().getTwitter() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (campaignOffer.getCompany().getTwitter().contains("twitter.com") ? "" : "https://twitter.com/") + campaignOffer.getCompany().getTwitter());
    }

    /**
     * Same handle-or-address rule, keyed on instagram.com.
     */
    @OnClick(R.id.instagram)
    public void onInstagramPressed(View view) {
        if (campaignOffer == null || campaignOffer.getCompany() == null || campaignOffer.getCompany().getInstagram() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (campaignOffer.getCompany().getInstagram().contains("instagram.com") ? "" : "https://instagram.com/") + campaignOffer.getCompany().getInstagram());
    }

    /**
     * Same handle-or-address rule, keyed on linkedin.com.
     */
    @OnClick(R.id.linkedin)
    public void onLinkedinPressed(View view) {
        if (campaignOffer == null || campaignOffer.getCompany() == null || campaignOffer.getCompany().getLinkedin() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (campaignOffer.getCompany().getLinkedin().contains("linkedin.com") ? "" : "https://linkedin.com/") + campaignOffer.getCompany().getLinkedin());
    }

    @OnClick(R.id.website)
    public void onWebsitePressed(View view) {
        if (campaignOffer == null || campaignOffer.getCompany() == null || campaignOffer.getCompany().getWebsite() == null)
            return;

        String website = campaignOffer.getCompany().getWebsite();
        IntentLaunchers.openBrowserActivity(getContext(), (website.contains("http://") || website.contains("https://") ? "" : "http://") + website);
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    /**
     * Applying needs the signed-in user from getCApp to have an influencer record whose isStatus
     * is true. A null user or null influencer fails the check as well.
     */
    @OnClick(R.id.applyNow)
    public void onApplyNowPressed(View view) {
        if (campaignOffer == null)
            return;
        if (!(getCApp().getSignedInUser() != null && getCApp().getSignedInUser().getInfluencer() != null && getCApp().getSignedInUser().getInfluencer().isStatus())){
            // The warning lets the user open ContainerActivity on the influencer profile fragment;
            // cancelling just closes the alert.
            new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Complete Your Profile")
                    .setContentText("You need to activate your influencer account")
                    .setCancelText("Cancel")
                    .setConfirmText("Open Settings")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(getContext(), ContainerActivity.class);
                            intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.INFLUENCER_PROFILE);
                            startActivity(intent);
                        }
                    })
                    .show();
        } else {
            // The loading dialog shown here is hidden by onAppliedForOffer with either a success
            // or an error message.
            getDialogHelper().showLoadingDialog(getContext());
            new UserManager(getContext()).applyForOffer(campaignOffer.getId(), this);
        }
    }

    /**
     * Hands the whole offer to ContainerActivity's post-offer screen under ITEM, then closes this
     * dialog.
     */
    @OnClick(R.id.edit)
    public void onEditPressed(View view) {
        if (campaignOffer == null)
            return;

        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MARKETPLACE_POST_OFFER);
        intent.putExtra("ITEM", campaignOffer);
        startActivity(intent);

        dismiss();
    }

    /**
     * On failure the dialog stays open and the offer is unchanged, so the user can press Apply Now
     * again.
     */
    @Override
    public void onAppliedForOffer(boolean isSuccessful, String errorMessage) {
        if (!isSuccessful) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Apply Failed", errorMessage);
            return;
        }

        getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Request Sent");
        // The offer is flagged before it is posted, so subscribers receive it already marked as
        // applied.
        campaignOffer.setApplied(true);

        // The event carries the code 40 and the updated offer under the ITEM key.
        MessageEvent messageEvent = new MessageEvent(MessageEvent.CAMPAIGN_OFFER_UPDATED);
        messageEvent.put("ITEM", campaignOffer);
        EventBus.getDefault().post(messageEvent);

        dismiss();
    }
}
