/*
 * The single page of the manage-representatives screen: the list of the company's
 * representatives.
 */
package com.alvorix.app.ManageCompany.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.fragments.FoundersFragment;

import java.util.ArrayList;

import networking.beans.Company;

/**
 * Shows one page, the representatives list of the given company, whose title comes from the
 * fragment itself.
 */
public class FoundersViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Built once in the constructor, so getItem returns the same fragment instance for a position
     * on every call.
     */
    ArrayList<BaseFragment> fragments;

    public FoundersViewPagerAdapter(FragmentManager fm, Company company) {
        super(fm);

        fragments = new ArrayList<>();
        // setCompany returns the fragment, so it can be added straight to the list.
        fragments.add(new FoundersFragment().setCompany(company));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each tab's title is whatever the fragment's getTitle returns.
        return fragments.get(position).getTitle();
    }
}
