/*
 * Feeds a view pager two fixed pages, payments at position 0 and revenues at position 1. Both
 * pages are created once in the constructor and returned by index.
 */
package com.alvorix.app.User.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.User.fragments.PaymentsFragment;
import com.alvorix.app.User.fragments.RevenuesFragment;

import java.util.ArrayList;

public class AllTransactionsViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled once per adapter, so each position always returns the same fragment instance.
     */
    ArrayList<BaseFragment> fragments;

    public AllTransactionsViewPagerAdapter(FragmentManager fm) {
        super(fm);

        fragments = new ArrayList<>();
        fragments.add(new PaymentsFragment());
        fragments.add(new RevenuesFragment());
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
