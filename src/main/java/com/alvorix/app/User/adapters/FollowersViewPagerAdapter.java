/*
 * Supplies two pages to a ViewPager, the followers list first and the following list second. Both
 * fragments are created once in the constructor, and getItem returns those same instances. The
 * list order therefore fixes the tab order, and each tab title comes from that fragment's
 * getTitle.
 */
package com.alvorix.app.User.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.User.fragments.FollowersFragment;
import com.alvorix.app.User.fragments.FollowingFragment;

import java.util.ArrayList;

public class FollowersViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments = new ArrayList<>();

    public FollowersViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);

        fragments.add(new FollowersFragment());
        fragments.add(new FollowingFragment());
    }



    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

}
