/*
 * Shows the details of a single promotion request as read-only form fields, and lets the user open
 * its two links or move on to sending a blast. The request must be supplied through
 * setRequestedPromotion before the view is created. onCreateView binds the views and immediately
 * calls loadInfo, which reads the request once, so setting it later does not refresh the screen.
 * The same field is passed along as the ITEM extra when Send is pressed, and both link handlers
 * read it again at click time.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;

import helpers.CalendarHelper;
import helpers.IntentLaunchers;

import networking.beans.PromoteRequest;

public class RequestedPromotionFragment extends BaseFragment {

    @BindView(R.id.date)
    EditText contentDate;

    @BindView(R.id.time)
    EditText contentTime;

    @BindView(R.id.country)
    EditText country;

    @BindView(R.id.state)
    EditText state;

    @BindView(R.id.minInstagramFollowers)
    EditText minInstagramFollowers;

    @BindView(R.id.days)
    EditText days;

    @BindView(R.id.budget)
    EditText budget;

    @BindView(R.id.contentLink)
    EditText contentLink;

    @BindView(R.id.sharedUrl)
    EditText sharedUrl;

    @BindView(R.id.contentDetails)
    EditText contentDetails;

    @BindView(R.id.videoContent)
    EditText videoContent;

    @BindView(R.id.additionalInstructions)
    EditText additionalInstructions;

    @BindView(R.id.channels)
    LinearLayout channels;

    /**
     * Set only by setRequestedPromotion. If no caller sets it, it stays null: the form keeps its
     * layout defaults and both link handlers return without doing anything.
     */
    PromoteRequest requestedPromotion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_requested_promotion, container, false);
        // Views must be bound before loadInfo runs, because every field it writes is a bound view.
        ButterKnife.bind(this, view);

        initializeViews();
        loadInfo();

        return view;
    }


    /*
     * Load info for promotion requested.
     * */
    private void loadInfo() {

        // Both early returns leave the layout's own text untouched when there is no request or no
        // campaign offer.
        if (requestedPromotion == null) {
            return;
        }

        if (requestedPromotion.getCampaignOffer() == null) {
            return;
        }

        // The suffix is added even when the duration is null, so the field reads "N/A Day(s)"; a
        // duration of 3 reads "3 Day(s)".
        days.setText((requestedPromotion.getCampaignOffer().getDuration() != null ? String.valueOf(requestedPromotion.getCampaignOffer().getDuration()) : "N/A") + " Day(s)");
        budget.setText(requestedPromotion.getCampaignOffer().getBudget() != null ? requestedPromotion.getCampaignOffer().getBudget() : "N/A");
        // The offer date is read in year-month-day order (yyyy-MM-dd) and shown as
        // month/day/two-digit-year (MM/dd/yy); what a string in any other form turns into is up to
        // CalendarHelper.
        contentDate.setText(CalendarHelper.reformatDateString(requestedPromotion.getCampaignOffer().getDate(), "yyyy-MM-dd", "MM/dd/yy"));
        contentDate.setText(CalendarHelper.reformatDateString(requestedPromotion.getCampaignOffer().getDate(), "yyyy-MM-dd", "MM/dd/yy"));
        contentTime.setText(requestedPromotion.getCampaignOffer().getTime());
        // Country, state and minimum follower count fall back to "N/A" for both null and empty
        // strings. The link and text fields below are set exactly as they come.
        country.setText((requestedPromotion.getCampaignOffer().getCountry() != null && !requestedPromotion.getCampaignOffer().getCountry().isEmpty()) ? requestedPromotion.getCampaignOffer().getCountry() : "N/A");
        state.setText((requestedPromotion.getCampaignOffer().getState() != null && !requestedPromotion.getCampaignOffer().getState().isEmpty()) ? requestedPromotion.getCampaignOffer().getState() : "N/A");
        minInstagramFollowers.setText((requestedPromotion.getCampaignOffer().getMinIGFollowers() != null && !requestedPromotion.getCampaignOffer().getMinIGFollowers().isEmpty()) ? requestedPromotion.getCampaignOffer().getMinIGFollowers() : "N/A");
        contentLink.setText(requestedPromotion.getCampaignOffer().getFilesUrl());
        sharedUrl.setText(requestedPromotion.getCampaignOffer().getSharedUrl());
        contentDetails.setText(requestedPromotion.getCampaignOffer().getCampaignContent());
        videoContent.setText(requestedPromotion.getCampaignOffer().getVideoContent());
        additionalInstructions.setText(requestedPromotion.getCampaignOffer().getInstructions());

        // Each child of channels must carry a tag whose text can match a channel name. All
        // children are hidden first, then each child whose tag equals one of the offer's channels
        // is shown. A channel name with no matching child therefore shows nothing.
        if (requestedPromotion.getCampaignOffer().getChannels() != null && !requestedPromotion.getCampaignOffer().getChannels().isEmpty()) {
            for (int i = 0; i < channels.getChildCount(); i++) {
                channels.getChildAt(i).setVisibility(View.GONE);
            }
            for (String c : requestedPromotion.getCampaignOffer().getChannels()) {
                for (int i = 0; i < channels.getChildCount(); i++) {
                    if (channels.getChildAt(i).getTag().toString().equals(c)) {
                        channels.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            }
            channels.setVisibility(View.VISIBLE);
        } else {
            // With no channels listed, the whole row is hidden rather than showing its default
            // children.
            channels.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sharedUrl)
    public void onSharedUrlPressed(View view) {
        if (requestedPromotion == null) {
            return;
        }

        if (requestedPromotion.getCampaignOffer() == null || requestedPromotion.getCampaignOffer().getSharedUrl() == null) {
            return;
        }

        String url = requestedPromotion.getCampaignOffer().getSharedUrl();
        IntentLaunchers.openBrowserActivity(getContext(), (url.contains("http://") || url.contains("https://") ? "" : "http://") + url);
    }

    @OnClick(R.id.contentLink)
    public void onContentLinkPressed(View view) {
        if (requestedPromotion == null) {
            return;
        }

        if (requestedPromotion.getCampaignOffer() == null || requestedPromotion.getCampaignOffer().getFilesUrl() == null) {
            return;
        }

        String url = requestedPromotion.getCampaignOffer().getFilesUrl();
        // Same scheme handling as the shared URL, applied to the files link.
        IntentLaunchers.openBrowserActivity(getContext(), (url.contains("http://") || url.contains("https://") ? "" : "http://") + url);
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.SEND_BLAST);
        // The request is passed on as it is, even when null; the SEND_BLAST fragment type decides
        // which screen the container shows.
        intent.putExtra("ITEM", requestedPromotion);

        startActivity(intent);
    }

    /**
     * Returns this so creating the fragment and setting its request can be chained in one
     * expression.
     */
    public RequestedPromotionFragment setRequestedPromotion(PromoteRequest requestedPromotion) {
        this.requestedPromotion = requestedPromotion;
        return this;
    }

    private void initializeViews() {

    }

    @Override
    public String getTitle() {
        return "Campaign Instructions";
    }

}
