/*
 * Supplies two fixed pages to a ViewPager: a company search page at index 0 and the user's reviews
 * page at index 1. Both fragments are created once in the constructor, and getItem returns those
 * same instances for the adapter's lifetime.
 */
package com.alvorix.app.User.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.User.fragments.MyReviewsFragment;
import com.alvorix.app.User.fragments.SearchCompaniesFragment;

import java.util.ArrayList;

public class MyVideoReviewsViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;
    public MyVideoReviewsViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new SearchCompaniesFragment());
        fragments.add(new MyReviewsFragment());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position outside 0 to 1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
