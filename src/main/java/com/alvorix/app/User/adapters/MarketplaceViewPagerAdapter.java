/*
 * Supplies three marketplace pages to a ViewPager in fixed order: influencers, then campaign
 * offers, then the post offer page. The fragments are built once in the constructor, and getItem
 * returns the same instances each time. getCount therefore stays three, and any position outside 0
 * to 2 throws from the list.
 */
package com.alvorix.app.User.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.User.fragments.MarketplaceCampaignOffersFragment;
import com.alvorix.app.User.fragments.MarketplaceInfluencersFragment;
import com.alvorix.app.User.fragments.MarketplacePostOfferFragment;

import java.util.ArrayList;

public class MarketplaceViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments = new ArrayList<>();

    public MarketplaceViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);

        fragments.add(new MarketplaceInfluencersFragment());
        fragments.add(new MarketplaceCampaignOffersFragment());
        fragments.add(new MarketplacePostOfferFragment());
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
