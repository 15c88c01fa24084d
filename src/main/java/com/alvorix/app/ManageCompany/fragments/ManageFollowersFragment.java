/*
 * Hosts two pages, followers and blocked, in a view pager driven by an iOS-style tab layout, and
 * keeps the screen title in step with the page shown. The pager adapter is built from company, so
 * setCompany must be called before the view is created.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.adapters.FollowersViewPagerAdapter;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

import networking.beans.Company;

public class ManageFollowersFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;

    FollowersViewPagerAdapter adapter;
    Company company;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manage_followers, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }

    private void initializeViews() {
        viewPager.setPagingEnabled(false);
        adapter = new FollowersViewPagerAdapter(getChildFragmentManager(), company);
        viewPager.setAdapter(adapter);
        // A limit of 5 keeps both pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page fragment supplies its own title, and selecting the page replaces the
                // host's title with it.
                setTitle(adapter.getItem(i).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Followers", R.drawable.tab_followers);
        tabLayout.addTab("Blocked", R.drawable.tab_blocked);
        // ViewPager does not report the first page through onPageSelected, so page 0's title is
        // set here by hand.
        setTitle(adapter.getItem(0).getTitle());
    }

    /**
     * company is held only in this field; the method returns this so it can be chained.
     */
    public ManageFollowersFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public String getTitle() {
        return "Manage Followers";
    }


}
