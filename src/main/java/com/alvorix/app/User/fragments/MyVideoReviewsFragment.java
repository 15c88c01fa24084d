/*
 * Hosts two tabbed pages in a pager and keeps the screen title in step with the visible page. The
 * adapter supplies the pages, and the page-change listener copies each selected page's title into
 * setTitle. The first title is set by hand, because the pager sends no selection event for its
 * initial page.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.MyVideoReviewsViewPagerAdapter;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class MyVideoReviewsFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    MyVideoReviewsViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_video_reviews, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }

    private void initializeViews() {
        viewPager.setPagingEnabled(false);

        adapter = new MyVideoReviewsViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // when they leave the screen.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page returned by the adapter supplies its own title for the screen.
                setTitle(adapter.getItem(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setTabGravity(0);
        // The tab bar is wired to the pager before its two tabs are added, each with a label and
        // an icon.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Search Businesses", R.drawable.ic_search);
        tabLayout.addTab("My Videos", R.drawable.ic_review);
        // Sets the first page's title directly, since onPageSelected does not fire for it.
        setTitle(adapter.getItem(0).getTitle());
    }

    @Override
    public String getTitle() {
        return "My Video Reviews";
    }
}
