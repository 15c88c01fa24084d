/*
 * Supplies the four pages of a home pager: wall, search, send blast, and a home page holding the
 * given Company. They are built once in the constructor and kept in a list in that order, and
 * getItem returns those same instances instead of creating new ones. setCompany and refresh reach
 * into the kept instances to pass on a new company or ask each page to reload.
 */
package com.alvorix.app.Company.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.fragments.HomeFragment;
import com.alvorix.app.MarketingCampaigns.fragments.SendBlastFragment;
import com.alvorix.app.User.fragments.SearchFragment;
import com.alvorix.app.User.fragments.WallFragment;

import java.util.ArrayList;

import networking.beans.Company;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
    ArrayList<BaseFragment> fragments;

    public HomeViewPagerAdapter(FragmentManager fm, Company company) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new WallFragment());
        fragments.add(new SearchFragment());
        fragments.add(new SendBlastFragment());
        fragments.add(new HomeFragment().setCompany(company));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Relies on the page order built in the constructor, where index 3 holds the HomeFragment;
     * reordering the pages makes this cast throw ClassCastException.
     */
    public void setCompany(Company company) {
        ((HomeFragment) getItem(3)).setCompany(company);
    }

    public void refresh() {
        for (BaseFragment fragment : fragments) {
            fragment.onRefresh();
        }
    }
}
