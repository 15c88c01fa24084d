/*
 * Supplies the four home pages to a ViewPager in fixed order: search, brands, reviews, then more.
 * All fragments are created up front in the constructor, and getItem returns those same instances
 * instead of new ones. getCount is therefore always four, and each tab title comes from its
 * fragment's getTitle.
 */
package com.alvorix.app.User.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.User.fragments.MoreFragment;
import com.alvorix.app.User.fragments.MyBrandsFragment;
import com.alvorix.app.User.fragments.MyReviewsFragment;
import com.alvorix.app.User.fragments.SearchFragment;

import java.util.ArrayList;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments = new ArrayList<>();

    public HomeViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);

        fragments.add(new SearchFragment());
        fragments.add(new MyBrandsFragment());
        fragments.add(new MyReviewsFragment());
        fragments.add(new MoreFragment());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        // A position outside 0 to 3 throws from the list.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

}
