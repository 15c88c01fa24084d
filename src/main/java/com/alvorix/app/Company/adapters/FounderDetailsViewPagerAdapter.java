/*
 * Pages for a founder's detail screen: a VideoFragment followed by a CommentsFragment, both given
 * the same Founder. The fragments are built once in the constructor, so getItem returns the same
 * instances each time, and each page title comes from its fragment's getTitle.
 */
package com.alvorix.app.Company.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.fragments.CommentsFragment;
import com.alvorix.app.Company.fragments.VideoFragment;

import java.util.ArrayList;

import networking.beans.Founder;

public class FounderDetailsViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;

    public FounderDetailsViewPagerAdapter(FragmentManager fm, Founder founder) {
        super(fm);

        fragments = new ArrayList<>();

        // The order of these adds sets the page order: position 0 is the video and position 1 the
        // comments.
        fragments.add(new VideoFragment().setFounder(founder));
        fragments.add(new CommentsFragment().setFounder(founder));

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
        return fragments.get(position).getTitle();
    }
}
