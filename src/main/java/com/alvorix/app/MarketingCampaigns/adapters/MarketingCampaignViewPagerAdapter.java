/*
 * The five pages of the marketing screen, in the order of its tabs: Send (compose a campaign),
 * Scheduled, Campaigns (sent), Sms Inbox and Email Inbox. Each page gives its own title.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.MarketingCampaigns.fragments.CampaignsFragment;
import com.alvorix.app.MarketingCampaigns.fragments.InboxMessagesFragment;
import com.alvorix.app.MarketingCampaigns.fragments.ScheduledCampaignsFragment;
import com.alvorix.app.MarketingCampaigns.fragments.SendBlastFragment;

import java.util.ArrayList;

public class MarketingCampaignViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;

    public MarketingCampaignViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new SendBlastFragment());
        fragments.add(new ScheduledCampaignsFragment());
        fragments.add(new CampaignsFragment());
        fragments.add(new InboxMessagesFragment().setType(InboxMessagesFragment.SMS));
        fragments.add(new InboxMessagesFragment().setType(InboxMessagesFragment.EMAIL));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }
}
