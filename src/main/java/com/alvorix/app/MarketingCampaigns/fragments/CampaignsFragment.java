/*
 * The "Campaigns" tab of the marketing screen: the campaigns already sent, with the same search,
 * date filter and details as the scheduled list (ScheduledCampaignsFragment, whose layout and
 * binding it uses).
 */
package com.alvorix.app.MarketingCampaigns.fragments;

import networking.managers.UserManager;

public class CampaignsFragment extends ScheduledCampaignsFragment {

    @Override
    protected void loadCampaigns() {
        new UserManager(getContext()).getCampaigns(this);
    }

    @Override
    public String getTitle() {
        return "Campaigns";
    }
}
