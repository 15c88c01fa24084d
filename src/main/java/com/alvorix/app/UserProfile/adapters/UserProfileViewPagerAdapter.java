/*
 * Supplies the five pages of a user profile pager, creating every fragment once in the constructor
 * and keeping them in a list. getItem returns the same instance on every call, and setUser reaches
 * the brands and home pages by the fixed indexes 1 and 4, so the order of the adds must keep
 * matching those indexes. refresh calls onRefresh on every page in list order.
 */
package com.alvorix.app.UserProfile.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.MarketingCampaigns.fragments.SendBlastFragment;
import com.alvorix.app.User.fragments.SearchFragment;
import com.alvorix.app.User.fragments.WallFragment;
import com.alvorix.app.UserProfile.fragments.HomeFragment;
import com.alvorix.app.UserProfile.fragments.UserBrandsFragment;

import java.util.ArrayList;

import networking.beans.User;

public class UserProfileViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;

    public UserProfileViewPagerAdapter(FragmentManager fm, User user) {
        super(fm);
        this.fragments = new ArrayList<>();

        this.fragments.add(new WallFragment());
        // setUser returns the fragment itself, so it can be added in one expression; only the
        // brands and home pages receive the user.
        this.fragments.add(new UserBrandsFragment().setUser(user));
        this.fragments.add(new SearchFragment());
        this.fragments.add(new SendBlastFragment());
        this.fragments.add(new HomeFragment().setUser(user));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    public void setUser(User user) {
        ((UserBrandsFragment) getItem(1)).setUser(user);
        ((HomeFragment) getItem(4)).setUser(user);
    }

    public void refresh() {
        for (BaseFragment fragment : this.fragments) {
            fragment.onRefresh();
        }
    }
}
