/*
 * Supplies four company pages: info, grid reviews, influencers and followers. Each is created once
 * in the constructor with the same Company and kept in that order. getItem hands back those kept
 * instances, which lets setCompany cast them by index to push a new company into all four, and
 * lets refresh ask every page to reload.
 */
package com.alvorix.app.Company.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.fragments.CompanyFollowersFragment;
import com.alvorix.app.Company.fragments.CompanyGridReviewsFragment;
import com.alvorix.app.Company.fragments.CompanyInfluencersFragment;
import com.alvorix.app.Company.fragments.InfoFragment;

import java.util.ArrayList;

import networking.beans.Company;

public class SubHomeViewPagerAdapter extends FragmentPagerAdapter {
    ArrayList<BaseFragment> fragments;

    public SubHomeViewPagerAdapter(FragmentManager fm, Company company) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new InfoFragment().setCompany(company));
        fragments.add(new CompanyGridReviewsFragment().setCompany(company));
        fragments.add(new CompanyInfluencersFragment().setCompany(company));
        fragments.add(new CompanyFollowersFragment().setCompany(company));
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
     * The casts depend on the constructor's order; moving a page changes which index holds which
     * fragment type and makes a cast throw ClassCastException.
     */
    public void setCompany(Company company) {
        ((InfoFragment) getItem(0)).setCompany(company);
        ((CompanyGridReviewsFragment) getItem(1)).setCompany(company);
        ((CompanyInfluencersFragment) getItem(2)).setCompany(company);
        ((CompanyFollowersFragment) getItem(3)).setCompany(company);
    }

    /**
     * Calls onRefresh on each of the four kept pages, whether or not it is the one on screen.
     */
    public void refresh() {
        for (BaseFragment fragment : fragments) {
            fragment.onRefresh();
        }
    }
}
