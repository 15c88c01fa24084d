/*
 * Builds one MarketingServicesRatesFragment per SocialService when it is constructed and serves
 * those instances as the pager's pages. A null list gives zero pages. getItem returns the stored
 * fragment rather than creating a new one, so refresh reaches every page by calling onRefresh on
 * each fragment in order.
 */
package com.alvorix.app.UserProfile.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.UserProfile.fragments.MarketingServicesRatesFragment;

import java.util.ArrayList;

import networking.beans.SocialService;

public class MarketingServicesViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Pages follow the order of the list: a list of three services gives pages 0 to 2.
     */
    public MarketingServicesViewPagerAdapter(FragmentManager fm, ArrayList<SocialService> socialServices) {
        super(fm);
        if (socialServices != null) {
            for (SocialService socialService : socialServices) {
                fragments.add(new MarketingServicesRatesFragment().setSocialService(socialService));
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    public void refresh() {
        for (BaseFragment f: fragments) {
            f.onRefresh();
        }
    }
}
