/*
 * Serves a fixed set of five IntroductionFragment pages. The constructor builds all five up front
 * into the list, and getCount and getItem only read that list, so the page count and the page
 * instances stay the same for the adapter's lifetime.
 */
package com.alvorix.app.Startup.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Startup.fragments.IntroductionFragment;

import java.util.ArrayList;

public class IntroductionViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments = new ArrayList<>();


    public IntroductionViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // Every page is a separate instance of the same fragment.
        for (int i = 0; i < 5; i++) {
            IntroductionFragment IntroductionFragment = new IntroductionFragment();
            fragments.add(IntroductionFragment);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns a prebuilt instance, so a position outside 0 to 4 throws from the list.
        return fragments.get(position);
    }

}
