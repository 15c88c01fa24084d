/*
 * Supplies a two-page pager for one company: the followers list at index 0 and the blocked
 * followers list at index 1.
 */
package com.alvorix.app.ManageCompany.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.fragments.BlockedFollowersFragment;
import com.alvorix.app.ManageCompany.fragments.FollowersFragment;

import java.util.ArrayList;

import networking.beans.Company;

public class FollowersViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;


    public FollowersViewPagerAdapter(FragmentManager fm, Company company) {
        super(fm);

        // Both fragments are created once here, and getItem returns these same instances every
        // time rather than building new ones.
        fragments = new ArrayList<>();
        fragments.add(new FollowersFragment().setCompany(company));
        fragments.add(new BlockedFollowersFragment().setCompany(company));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int i) {

        return fragments.get(i);
    }



    @Override
    public CharSequence getPageTitle(int position) {


        // Tab titles come from each fragment's own getTitle.
        return fragments.get(position).getTitle();
    }
}
